package com.brimelia.brewnbolts;

import static com.brimelia.brewnbolts.Host.*;
import static org.junit.jupiter.api.Assertions.*;
import com.brimelia.brewnbolts.client.*;
import com.brimelia.brewnbolts.fluid.*;
import com.brimelia.brewnbolts.registry.*;
import com.simibubi.create.content.equipment.goggles.*;
import java.util.*;
import java.util.stream.*;
import net.minecraft.client.*;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.material.*;
import net.neoforged.fml.loading.*;
import net.neoforged.neoforge.client.extensions.common.*;
import org.junit.jupiter.api.*;
import umpaz.brewinandchewin.common.registry.*;
import umpaz.brewinandchewin.integration.jei.*;

/** Loading, registration, client setup, and the drinks: dispensing, drinking, swimming. */
class ModTest {
	static {
		level();
	}

	@Test
	void registersTheModsEntries() {
		Map<String, Long> counts = BuiltInRegistries.REGISTRY.entrySet().stream().collect(Collectors.toMap(e -> e.getKey().getPath(),
				e -> e.getValue().keySet().stream().filter(id -> id.getNamespace().equals("brewnbolts")).count()));
		assertEquals(Map.of("fluid_type", 2L, "fluid", 4L, "block", 21L, "item", 24L, "mob_effect", 1L, "data_component_type", 1L,
				"block_entity_type", 1L, "menu", 2L, "creative_mode_tab", 1L, "recipe_type", 0L), counts);
	}

	@Test
	void drinkFluidsGiveBackTheirBucketAndLiquidBlock() {
		assertEquals(20, DrinkFluids.ALL.size());
		for (DrinkFluids.Drink drink : DrinkFluids.ALL) {
			for (FlowingFluid fluid : List.of(drink.sourceFluid(), drink.flowingFluid())) {
				assertSame(BnBItems.DRINK_BUCKETS.get(drink.name()).get(), fluid.getBucket());
				assertSame(BnBBlocks.DRINK_BLOCKS.get(drink.name()).get(), fluid.defaultFluidState().createLegacyBlock().getBlock());
			}
		}
	}

	@Test
	void creativeTabAndJeiListTheMod() {
		List<Item> items = BnBCreativeTabs.MAIN.get().getDisplayItems().stream().map(ItemStack::getItem).toList();
		assertEquals(List.of(BnBItems.AUTO_KEG.get(), BnBItems.BREW_FILTER.get(), BnBItems.CHORUS_COSMO.get(),
				BnBItems.COGBREW_PINT.get(), BnBItems.DRINK_BUCKETS.get("beer").get()), items.subList(0, 5));
		assertEquals(24, items.size());
		assertSame(BnBItems.AUTO_KEG.get(), StandInLauncher.JEI_CATALYSTS.get(BnCJEIRecipeTypes.FERMENTING).get(0).getItem());
	}

	@Test
	void clientRegistersTheRendererTintsAndBucketColours() {
		assertInstanceOf(AutoKegRenderer.class, BlockEntityRenderers.PROVIDERS.get(BnBBlockEntityTypes.AUTO_KEG.get())
				.create(new BlockEntityRendererProvider.Context(new ItemRenderer())));
		assertEquals(0xFF9C5BC4, IClientFluidTypeExtensions.of(BnBFluids.CHORUS_COSMO.flowing.get()).getTintColor());
		assertEquals(0xFFD9952E, Minecraft.getInstance().getItemColors().getColor(bucket("cogbrew"), 1));
	}

	@Test
	void filterHoverTextReadsInEnglish() {
		ItemStack filter = filter(new ItemStack(BnBItems.CHORUS_COSMO.get()), ItemStack.EMPTY, ItemStack.EMPTY, ItemStack.EMPTY, bucket("cogbrew"));
		List<Component> lines = new ArrayList<>();
		filter.getItem().appendHoverText(filter, Item.TooltipContext.EMPTY, lines, TooltipFlag.NORMAL);
		assertEquals(List.of("- Chorus Cosmo", "Base: Cogbrew"), lines.stream().map(Component::getString).toList());
	}

	@Test
	void dispenserEmptiesADrinkBucketIntoAirAndDropsItWhenItCannot() {
		Level level = level();
		BlockState east = Blocks.DISPENSER.defaultBlockState().setValue(DispenserBlock.FACING, Direction.EAST);
		assertSame(Items.BUCKET, Blocks.DISPENSER.dispenseFrom(level, east, POS, bucket("mead")).getItem());
		assertSame(BnBBlocks.DRINK_BLOCKS.get("mead").get(), level.getBlockState(POS.relative(Direction.EAST)).getBlock());
		level.setBlock(POS.relative(Direction.EAST), Blocks.STONE.defaultBlockState(), 3);
		assertTrue(Blocks.DISPENSER.dispenseFrom(level, east, POS, bucket("mead")).isEmpty());
		assertSame(BnBItems.DRINK_BUCKETS.get("mead").get(), ((ItemEntity) level.entities.get(0)).getItem().getItem());
	}

	@Test
	void cogbrewPintGivesEngineersInsightWhichCountsAsGoggles() {
		Level level = level();
		Player player = new Player(level);
		assertFalse(GogglesItem.isWearingGoggles(player));
		ItemStack pint = new ItemStack(BnBItems.COGBREW_PINT.get());
		assertSame(BnCItems.TANKARD, pint.getItem().finishUsingItem(pint, level, player).getItem());
		assertEquals(List.of(2400, 1800, 4800), Stream.of(BnCEffects.TIPSY, BnCEffects.INTOXICATION, BnBEffects.ENGINEERS_INSIGHT)
				.map(effect -> player.getEffect(effect).getDuration()).toList());
		assertTrue(GogglesItem.isWearingGoggles(player));
	}

	@Test
	void swimmingInADrinkEscalatesTipsyToTheDrowningLevel() {
		Level level = level();
		BlockState drink = BnBBlocks.DRINK_BLOCKS.get("cogbrew").get().defaultBlockState();
		level.setBlock(POS, drink, 3);
		level.setBlock(POS.above(), drink, 3);
		Player swimmer = player(level);
		swimmer.setPos(0.5, 64, 0.5);
		swimmer.addEffect(new MobEffectInstance(BnCEffects.TIPSY, 5000, 0));
		StringBuilder amplifiers = new StringBuilder();
		for (int tick = 1; tick <= 360; tick++) {
			level.tick();
			if (tick % 80 == 20) amplifiers.append(swimmer.getEffect(BnCEffects.TIPSY).getAmplifier());
		}
		assertEquals("02468", amplifiers.toString());
		swimmer.setAirSupply(0);
		for (int tick = 0; tick < 20; tick++) level.tick();
		assertEquals(List.of(9, 5000), List.of(swimmer.getEffect(BnCEffects.TIPSY).getAmplifier(), swimmer.getEffect(BnCEffects.TIPSY).getDuration()));
	}
}
