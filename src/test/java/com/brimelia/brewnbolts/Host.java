package com.brimelia.brewnbolts;

import com.brimelia.brewnbolts.block.entity.*;
import com.brimelia.brewnbolts.client.*;
import com.brimelia.brewnbolts.compat.jei.*;
import com.brimelia.brewnbolts.item.*;
import com.brimelia.brewnbolts.registry.*;
import com.mojang.datafixers.util.*;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.*;
import net.neoforged.api.distmarker.*;
import net.neoforged.fml.loading.*;
import umpaz.brewinandchewin.common.crafting.*;
import umpaz.brewinandchewin.common.registry.*;
import umpaz.brewinandchewin.common.utility.*;
import umpaz.brewinandchewin.neoforge.*;

/** The mod loaded once on the stand-in host, as the example loads it, and the worlds the tests use. */
final class Host {
	static final BlockPos POS = new BlockPos(0, 64, 0);

	static {
		try {
			StandInLauncher.launch(Dist.CLIENT, BrewinAndChewinNeoForge.class, CreateBrewNBolts.class,
					CreateBrewNBoltsClient.class, BnBJeiPlugin.class);
		} catch (ReflectiveOperationException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	/** A server level whose recipes ferment wheat and water into cogbrew in 5 ticks at 3, and pour cogbrew. */
	static Level level() {
		Level level = new Level(false);
		AbstractedFluidStack cogbrew = new AbstractedFluidStack(BnBFluids.COGBREW.source.get(), 1000);
		level.getRecipeManager().replaceRecipes(List.of(
				new RecipeHolder<>(CreateBrewNBolts.id("cogbrew"), new KegFermentingRecipe(List.of(Ingredient.of(Items.WHEAT)),
						Optional.of(new KegFermentingRecipe.FluidInput(fluid -> fluid.fluid().isSame(Fluids.WATER), 1000)),
						Either.left(cogbrew), 3, 5)),
				new RecipeHolder<>(CreateBrewNBolts.id("pint"), new KegPouringRecipe(cogbrew,
						new ItemStack(BnCItems.TANKARD), new ItemStack(BnBItems.COGBREW_PINT.get())))));
		return level;
	}

	static ServerPlayer player(Level level) {
		ServerPlayer player = new ServerPlayer(level);
		player.setPos(0.5, 64, 2.5);
		level.addFreshEntity(player);
		return player;
	}

	/** The client player, in a client view of the level's block entities. */
	static Player client(Level level) {
		Level view = new Level(true);
		view.blockEntities.putAll(level.blockEntities);
		return Minecraft.getInstance().player = new Player(view);
	}

	static BlockHitResult hit(BlockPos pos, Direction face) {
		return new BlockHitResult(Vec3.atCenterOf(pos), face, pos, false);
	}

	/** Places the block item at POS against the face of a stone block. */
	@SuppressWarnings("unchecked")
	static <T> T place(Level level, Player player, ItemStack item, Direction face) {
		BlockPos support = POS.relative(face.getOpposite());
		level.setBlock(support, Blocks.STONE.defaultBlockState(), 3);
		((BlockItem) item.getItem()).place(new BlockPlaceContext(level, player, InteractionHand.MAIN_HAND, item, hit(support, face)));
		return (T) level.getBlockEntity(POS);
	}

	static AutoKegBlockEntity keg(Level level, Player player, Direction face) {
		return place(level, player, new ItemStack(BnBItems.AUTO_KEG.get()), face);
	}

	static ItemStack bucket(String drink) {
		return new ItemStack(BnBItems.DRINK_BUCKETS.get(drink).get());
	}

	/** A brew filter holding up to four ingredients and a base fluid container. */
	static ItemStack filter(ItemStack... contents) {
		ItemStack filter = new ItemStack(BnBItems.BREW_FILTER.get());
		BrewFilterItem.setContents(filter, List.of(contents));
		return filter;
	}
}
