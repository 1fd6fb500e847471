package com.brimelia.brewnbolts;

import com.brimelia.brewnbolts.block.entity.AutoKegBlockEntity;
import com.brimelia.brewnbolts.client.CreateBrewNBoltsClient;
import com.brimelia.brewnbolts.compat.jei.BnBJeiPlugin;
import com.brimelia.brewnbolts.item.BrewFilterItem;
import com.brimelia.brewnbolts.registry.BnBFluids;
import com.brimelia.brewnbolts.registry.BnBItems;
import com.mojang.datafixers.util.Either;

import java.util.List;
import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.StandInLauncher;

import umpaz.brewinandchewin.common.crafting.KegFermentingRecipe;
import umpaz.brewinandchewin.common.crafting.KegPouringRecipe;
import umpaz.brewinandchewin.common.registry.BnCItems;
import umpaz.brewinandchewin.common.utility.AbstractedFluidStack;
import umpaz.brewinandchewin.neoforge.BrewinAndChewinNeoForge;

/** The mod loaded once on the stand-in host, as the example loads it, and the small worlds the tests use. */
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

    /**
     * A server level whose recipes ferment wheat and 1000 mB of water into cogbrew at the normal
     * temperature in 5 ticks, and pour cogbrew into a tankard.
     */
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
        Minecraft.getInstance().player = new Player(view);
        return Minecraft.getInstance().player;
    }

    static BlockHitResult hit(BlockPos pos, Direction face) {
        return new BlockHitResult(Vec3.atCenterOf(pos), face, pos, false);
    }

    /** Places the block item at POS against the face of a stone block. */
    static <T> T place(Level level, Player player, ItemStack item, Direction face) {
        BlockPos support = POS.relative(face.getOpposite());
        level.setBlock(support, Blocks.STONE.defaultBlockState(), 3);
        ((BlockItem) item.getItem()).place(new BlockPlaceContext(level, player, InteractionHand.MAIN_HAND, item, hit(support, face)));
        @SuppressWarnings("unchecked") T placed = (T) level.getBlockEntity(POS);
        return placed;
    }

    static AutoKegBlockEntity keg(Level level, Player player, Direction face) {
        return place(level, player, new ItemStack(BnBItems.AUTO_KEG.get()), face);
    }

    static ItemStack bucket(String drink) {
        return new ItemStack(BnBItems.DRINK_BUCKETS.get(drink).get());
    }

    /** A brew filter holding four ingredients and a base fluid container. */
    static ItemStack filter(ItemStack... contents) {
        ItemStack filter = new ItemStack(BnBItems.BREW_FILTER.get());
        BrewFilterItem.setContents(filter, List.of(contents));
        return filter;
    }
}
