/*
 * Runs the mod end to end through StandInLauncher, once per class load, then checks each behaviour
 * against a shared fixture. Each test gets its own Level, a ServerPlayer two blocks south of POS,
 * and an auto keg freshly placed on stone at POS with two recipes installed. Helpers place blocks
 * by simulated clicks, load the keg, advance ticks and hand items to the keg through its block
 * state, so the mod's own code paths run. Client checks first call client(), which mirrors the
 * server level's block entities into a client Level.
 */
package com.brimelia.brewnbolts;

import static org.junit.jupiter.api.Assertions.*;
import com.brimelia.brewnbolts.block.*;
import com.brimelia.brewnbolts.block.entity.*;
import com.brimelia.brewnbolts.client.*;
import com.brimelia.brewnbolts.compat.jei.*;
import com.brimelia.brewnbolts.fluid.*;
import com.brimelia.brewnbolts.item.*;
import com.brimelia.brewnbolts.menu.*;
import com.brimelia.brewnbolts.registry.*;
import com.mojang.blaze3d.vertex.*;
import com.mojang.datafixers.util.*;
import com.simibubi.create.content.equipment.goggles.*;
import java.util.*;
import java.util.stream.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.*;
import net.neoforged.api.distmarker.*;
import net.neoforged.fml.loading.*;
import net.neoforged.neoforge.capabilities.*;
import net.neoforged.neoforge.client.extensions.common.*;
import net.neoforged.neoforge.fluids.*;
import net.neoforged.neoforge.fluids.capability.*;
import net.neoforged.neoforge.fluids.capability.IFluidHandler.FluidAction;
import net.neoforged.neoforge.fluids.capability.templates.*;
import net.neoforged.neoforge.items.*;
import org.junit.jupiter.api.*;
import umpaz.brewinandchewin.common.crafting.*;
import umpaz.brewinandchewin.common.registry.*;
import umpaz.brewinandchewin.common.utility.*;
import umpaz.brewinandchewin.integration.jei.*;
import umpaz.brewinandchewin.neoforge.*;

/** Every job of the mod, loaded once on the stand-in host as the example loads it. */
class BrewNBoltsTest {
	/**
	 * Every placement, brew and capability query in the tests targets this spot; supports and
	 * neighbours are taken relative to it.
	 */
	static final BlockPos POS = new BlockPos(0, 64, 0);

	/**
	 * Minimal block whose entity only owns a FluidTank, put under the keg as a target for pushed
	 * drink; the static initializer exposes that tank as the block's fluid handler.
	 */
	static final class TankBlock extends Block implements EntityBlock {
		static final TankBlock BLOCK = new TankBlock();
		static final BlockEntityType<Tank> TYPE = BlockEntityType.Builder.of(Tank::new, BLOCK).build(null);

		TankBlock() {
			super(BlockBehaviour.Properties.of());
		}

		public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
			return new Tank(pos, state);
		}
	}

	static final class Tank extends BlockEntity {
		/**
		 * 4000 mB leaves room for a whole 1000 mB batch, so a push test is never held back by this
		 * tank.
		 */
		final FluidTank tank = new FluidTank(4000);

		Tank(BlockPos pos, BlockState state) {
			super(TankBlock.TYPE, pos, state);
		}
	}

	static {
		try {
			// Runs once, when the class is first loaded, with the same side and mods as the
			// example; a reflection failure becomes ExceptionInInitializerError, so the class
			// fails to initialise instead of testing a half-loaded game.
			StandInLauncher.launch(Dist.CLIENT, BrewinAndChewinNeoForge.class, CreateBrewNBolts.class, CreateBrewNBoltsClient.class, BnBJeiPlugin.class);
		} catch (ReflectiveOperationException e) {
			throw new ExceptionInInitializerError(e);
		}
		// The lambda ignores the side, so any face of a TankBlock reaches the same tank.
		new RegisterCapabilitiesEvent().registerBlockEntity(Capabilities.FluidHandler.BLOCK, TankBlock.TYPE, (tank, side) -> tank.tank);
	}

	// Recipes: wheat and water ferment into cogbrew in 5 ticks at 3; cogbrew pours into a tankard.
	final Level level = new Level(false);
	final ServerPlayer player = new ServerPlayer(level);
	final AutoKegBlockEntity keg;
	final ItemStack wheat = new ItemStack(Items.WHEAT);

	/**
	 * JUnit builds a new instance for each test method, so every test starts from its own level,
	 * player and keg.
	 */
	BrewNBoltsTest() {
		AbstractedFluidStack cogbrew = new AbstractedFluidStack(BnBFluids.COGBREW.source.get(), 1000);
		level.getRecipeManager().replaceRecipes(List.of(
				new RecipeHolder<>(CreateBrewNBolts.id("cogbrew"), new KegFermentingRecipe(List.of(Ingredient.of(Items.WHEAT)),
						Optional.of(new KegFermentingRecipe.FluidInput(fluid -> fluid.fluid().isSame(Fluids.WATER), 1000)), Either.left(cogbrew), 3, 5)),
				new RecipeHolder<>(CreateBrewNBolts.id("pint"), new KegPouringRecipe(cogbrew, new ItemStack(BnCItems.TANKARD), new ItemStack(BnBItems.COGBREW_PINT.get())))));
		player.setPos(0.5, 64, 2.5);
		level.addFreshEntity(player);
		// Clicking the UP face puts stone below POS, so this keg stands on the floor with MOUNT
		// DOWN, which brew() relies on when it swaps that block.
		keg = place(new ItemStack(BnBItems.AUTO_KEG.get()), Direction.UP);
	}

	<T> T place(ItemStack item, Direction face) {
		// Clearing POS first lets one test place several kegs in a row. The support goes opposite
		// the clicked face and the click lands on its face toward POS: for NORTH the stone is at z
		// 1 and its north face is clicked.
		level.setBlock(POS, Blocks.AIR.defaultBlockState(), 3);
		BlockPos support = POS.relative(face.getOpposite());
		level.setBlock(support, Blocks.STONE.defaultBlockState(), 3);
		((BlockItem) item.getItem()).place(new BlockPlaceContext(level, player, InteractionHand.MAIN_HAND, item, hit(support, face)));
		// The unchecked cast takes the caller's T, so asking for the wrong type fails with
		// ClassCastException only where the result is used.
		@SuppressWarnings("unchecked") T placed = (T) level.getBlockEntity(POS);
		return placed;
	}

	static BlockHitResult hit(BlockPos pos, Direction face) {
		return new BlockHitResult(Vec3.atCenterOf(pos), face, pos, false);
	}

	/**
	 * The client Level shares the server level's block entity objects, so a screen opened on the
	 * client reads the very keg the server ticks.
	 */
	void client() {
		Level view = new Level(true);
		view.blockEntities.putAll(level.blockEntities);
		Minecraft.getInstance().player = new Player(view);
	}

	static ItemStack bucket(String drink) {
		return new ItemStack(BnBItems.DRINK_BUCKETS.get(drink).get());
	}

	static ItemStack filter(ItemStack... contents) {
		ItemStack filter = new ItemStack(BnBItems.BREW_FILTER.get());
		BrewFilterItem.setContents(filter, List.of(contents));
		return filter;
	}

	/**
	 * Five slots: the ingredient goes in slot 0 and the base in slot 4, with slots 1 to 3 left
	 * empty.
	 */
	static ItemStack filter(ItemStack ingredient, ItemStack base) {
		return filter(ingredient, ItemStack.EMPTY, ItemStack.EMPTY, ItemStack.EMPTY, base);
	}

	/**
	 * Replaces the block the floor keg is mounted on, then loads wheat and water straight into the
	 * inner inventory and tank, skipping the filtered handlers and the hand-pouring rules.
	 */
	void brew(Block below) {
		level.setBlock(POS.relative(Direction.DOWN), below.defaultBlockState(), 3);
		keg.getInventory().setStackInSlot(0, wheat);
		keg.getFluidTank().fill(new FluidStack(Fluids.WATER, 1000), FluidAction.EXECUTE);
	}

	void tick(int ticks) {
		for (int i = 0; i < ticks; i++) level.tick();
	}

	/**
	 * Goes through the block state, so AutoKegBlock.useItemOn chooses between installing a filter
	 * and pouring.
	 */
	void use(ItemStack held) {
		player.setItemInHand(InteractionHand.MAIN_HAND, held);
		keg.getBlockState().useItemOn(held, level, player, InteractionHand.MAIN_HAND, hit(POS, Direction.UP));
	}

	Fluid tankFluid() {
		return keg.getFluidTank().getFluid().getFluid();
	}

	// Loading, registration, client setup, texts.

	@Test
	void registersTheModsEntries() {
		// Every registry gets an entry, even with none of the mod's ids (recipe_type 0L), so the
		// map comparison also fails when the set of registries changes; two registries sharing a
		// path would make toMap throw.
		Map<String, Long> counts = BuiltInRegistries.REGISTRY.entrySet().stream().collect(Collectors.toMap(e -> e.getKey().getPath(),
				e -> e.getValue().keySet().stream().filter(id -> id.getNamespace().equals("brewnbolts")).count()));
		assertEquals(Map.of("fluid_type", 2L, "fluid", 4L, "block", 21L, "item", 24L, "mob_effect", 1L, "data_component_type", 1L,
				"block_entity_type", 1L, "menu", 2L, "creative_mode_tab", 1L, "recipe_type", 0L), counts);
	}

	@Test
	void drinkFluidsGiveBackTheirBucketAndLiquidBlock() {
		// Both the source and the flowing variant must lead back to the one bucket and the one
		// liquid block registered under the drink's name.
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
		// Only the first five entries are pinned in order; the size check then equals the 24 items
		// the mod registers.
		assertEquals(List.of(BnBItems.AUTO_KEG.get(), BnBItems.BREW_FILTER.get(), BnBItems.CHORUS_COSMO.get(), BnBItems.COGBREW_PINT.get(),
				BnBItems.DRINK_BUCKETS.get("beer").get()), items.subList(0, 5));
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
		ItemStack filter = filter(new ItemStack(BnBItems.CHORUS_COSMO.get()), bucket("cogbrew"));
		List<Component> lines = new ArrayList<>();
		filter.getItem().appendHoverText(filter, Item.TooltipContext.EMPTY, lines, TooltipFlag.NORMAL);
		// The three empty middle slots add no line, so only the dashed ingredient line and the
		// base line appear.
		assertEquals(List.of("- Chorus Cosmo", "Base: Cogbrew"), lines.stream().map(Component::getString).toList());
	}

	// Drinks: dispensing, drinking, swimming.

	@Test
	void dispenserEmptiesADrinkBucketIntoAirAndDropsItWhenItCannot() {
		BlockState east = Blocks.DISPENSER.defaultBlockState().setValue(DispenserBlock.FACING, Direction.EAST);
		// Facing east, the dispenser pours mead into the air east of POS and hands back an empty
		// bucket.
		assertSame(Items.BUCKET, Blocks.DISPENSER.dispenseFrom(level, east, POS, bucket("mead")).getItem());
		assertSame(BnBBlocks.DRINK_BLOCKS.get("mead").get(), level.getBlockState(POS.relative(Direction.EAST)).getBlock());
		// Facing down, it meets the stone under POS, so the call returns an empty stack and the
		// full bucket is dropped as an item entity; that entity is index 1 because the
		// constructor's player is 0.
		assertTrue(Blocks.DISPENSER.dispenseFrom(level, east.setValue(DispenserBlock.FACING, Direction.DOWN), POS, bucket("mead")).isEmpty());
		assertSame(BnBItems.DRINK_BUCKETS.get("mead").get(), ((ItemEntity) level.entities.get(1)).getItem().getItem());
	}

	@Test
	void cogbrewPintGivesEngineersInsightWhichCountsAsGoggles() {
		assertFalse(GogglesItem.isWearingGoggles(player));
		ItemStack pint = new ItemStack(BnBItems.COGBREW_PINT.get());
		// Drinking hands back the tankard and applies three effects, with durations in ticks.
		assertSame(BnCItems.TANKARD, pint.getItem().finishUsingItem(pint, level, player).getItem());
		assertEquals(List.of(2400, 1800, 4800), Stream.of(BnCEffects.TIPSY, BnCEffects.INTOXICATION, BnBEffects.ENGINEERS_INSIGHT)
				.map(effect -> player.getEffect(effect).getDuration()).toList());
		// The player now counts as wearing goggles with nothing put in the head slot.
		assertTrue(GogglesItem.isWearingGoggles(player));
	}

	@Test
	void swimmingInADrinkEscalatesTipsyToTheDrowningLevelButWaterDoesNothing() {
		// The player stands in a two-block column of cogbrew, covering feet and head, while a
		// second player stands in water three blocks east as the control.
		BlockState drink = BnBBlocks.DRINK_BLOCKS.get("cogbrew").get().defaultBlockState();
		level.setBlock(POS, drink, 3);
		level.setBlock(POS.above(), drink, 3);
		player.setPos(0.5, 64, 0.5);
		level.setBlock(new BlockPos(3, 64, 0), Blocks.WATER.defaultBlockState(), 3);
		Player wader = new Player(level);
		wader.setPos(3.5, 64, 0.5);
		level.addFreshEntity(wader);
		player.addEffect(new MobEffectInstance(BnCEffects.TIPSY, 5000, 0));
		StringBuilder amplifiers = new StringBuilder();
		// Samples at ticks 20, 100, 180, 260 and 340 read 0, 2, 4, 6 and 8, a rise of two every 80
		// ticks.
		for (int tick = 1; tick <= 360; tick++) {
			level.tick();
			if (tick % 80 == 20) amplifiers.append(player.getEffect(BnCEffects.TIPSY).getAmplifier());
		}
		// Emptying the air supply then takes the amplifier to 9 within 20 ticks, while the
		// duration stays at the 5000 it was given.
		player.setAirSupply(0);
		tick(20);
		assertNull(wader.getEffect(BnCEffects.TIPSY));
		assertEquals("02468 9 5000", amplifiers + " " + player.getEffect(BnCEffects.TIPSY).getAmplifier() + " " + player.getEffect(BnCEffects.TIPSY).getDuration());
	}

	// The auto keg.

	@Test
	void placementMountsOnTheClickedFaceUseOpensTheMenuAndOnlyTheServerTicks() {
		// Each row holds the clicked face, the expected MOUNT and the expected front. A wall keg
		// faces the clicked face; floor and ceiling kegs keep the front that the keg's placement
		// picks for this player rotation.
		player.setYRot(90);
		for (Direction[] c : new Direction[][] {{Direction.UP, Direction.DOWN, Direction.EAST}, {Direction.NORTH, Direction.SOUTH, Direction.NORTH}, {Direction.DOWN, Direction.UP, Direction.EAST}}) {
			BlockState state = this.<AutoKegBlockEntity>place(new ItemStack(BnBItems.AUTO_KEG.get()), c[0]).getBlockState();
			assertEquals(List.of(c[1], true, c[2]), List.of(state.getValue(AutoKegBlock.MOUNT), state.getValue(AutoKegBlock.ATTACHED), AutoKegBlock.getFront(state)));
		}
		// The menu must hold the keg placed last, not the constructor's keg, because each place()
		// replaced the block at POS.
		level.getBlockState(POS).useWithoutItem(level, player, hit(POS, Direction.UP));
		assertSame(level.getBlockEntity(POS), ((AutoKegMenu) player.containerMenu).keg);
		// A client Level gets no ticker, even for the auto keg's own type.
		assertNull(((EntityBlock) keg.getBlockState().getBlock()).getTicker(new Level(true), keg.getBlockState(), BnBBlockEntityTypes.AUTO_KEG.get()));
	}

	@Test
	void fermentsThenPushesTheDrinkIntoTheTankItIsMountedOnButNeverIntoAKeg() {
		brew(TankBlock.BLOCK);
		IFluidHandler handler = level.getCapability(Capabilities.FluidHandler.BLOCK, POS, Direction.UP);
		// The water waiting to ferment cannot be drained through the keg's handler.
		assertTrue(handler.drain(100, FluidAction.SIMULATE).isEmpty());
		// After five ticks the 1000 mB is cogbrew, and 250 mB of it is already in the tank below.
		tick(5);
		FluidTank below = ((Tank) level.getBlockEntity(POS.relative(Direction.DOWN))).tank;
		assertEquals(List.of(250, 100, BnBFluids.COGBREW.source.get()), List.of(below.getFluidAmount(), handler.drain(100, FluidAction.SIMULATE).getAmount(), below.getFluid().getFluid()));
		// Three more ticks move the rest at 250 mB per tick (250 + 3 × 250 = 1000), emptying the
		// keg and playing one sound.
		tick(3);
		assertEquals(List.of(1000, false, 1), List.of(below.getFluidAmount(), keg.isHoldingFinishedDrink(), level.sounds.size()));
		// With a plain keg as the block below, the fresh batch stays in the auto keg after eight
		// ticks.
		brew(BrewinAndChewinNeoForge.KEG);
		tick(8);
		assertEquals(1000, keg.getFluidTank().getFluidAmount());
	}

	@Test
	void regulatorsShiftTheTemperatureAndSoWhetherTheRecipeFerments() {
		brew(Blocks.STONE);
		// Two of the five casks come back, so the slot took three; with them the keg reads 6,
		// above the recipe's 3.
		assertEquals(2, keg.getUpgrades().insertItem(1, new ItemStack(BnCItems.HEATING_CASK, 5), false).getCount());
		assertEquals(6, keg.getTemperature());
		// One ice crate reads 2, below the recipe's 3, so the water is still water after ten
		// ticks.
		keg.getUpgrades().setStackInSlot(1, new ItemStack(BnCItems.ICE_CRATE));
		tick(10);
		assertEquals(List.of(2, Fluids.WATER), List.of(keg.getTemperature(), tankFluid()));
		// With the regulator slot empty, the same load ferments within five ticks.
		keg.getUpgrades().setStackInSlot(1, ItemStack.EMPTY);
		tick(5);
		assertSame(BnBFluids.COGBREW.source.get(), tankFluid());
	}

	@Test
	void filterLimitsAutomationAndHandPouringAndOnlyTheResultCanBeTaken() {
		use(filter(wheat, new ItemStack(Items.WATER_BUCKET)));
		// The survival player's only filter is used up by the install.
		assertTrue(keg.hasFilter() && player.getMainHandItem().isEmpty());
		// With a wheat filter, slot 0 refuses a bucket but takes wheat, and slot 1 refuses wheat.
		IItemHandler items = level.getCapability(Capabilities.ItemHandler.BLOCK, POS, Direction.DOWN);
		assertEquals(List.of(false, false, true), List.of(items.insertItem(0, new ItemStack(Items.BUCKET), false).isEmpty(),
				items.insertItem(1, wheat, false).isEmpty(), items.insertItem(0, wheat, false).isEmpty()));
		IFluidHandler fluids = level.getCapability(Capabilities.FluidHandler.BLOCK, POS, Direction.NORTH);
		// The filter's base is water, so filling beer through the handler gives 0 while water is
		// taken in full.
		assertEquals(List.of(0, 1000), List.of(fluids.fill(new FluidStack(((BucketItem) bucket("beer").getItem()).getFluid(), 1000), FluidAction.SIMULATE),
				fluids.fill(new FluidStack(Fluids.WATER, 1000), FluidAction.SIMULATE)));
		// Hand pouring obeys the same filter and leaves the tank empty.
		use(bucket("beer"));
		assertTrue(keg.getFluidTank().isEmpty());
		keg.getInventory().setStackInSlot(5, new ItemStack(BnCItems.TANKARD));
		// Ingredient slot 0 gives nothing back to automation, while the tankard in slot 5 can be
		// taken.
		assertEquals(List.of(true, false), List.of(items.extractItem(0, 1, false).isEmpty(), items.extractItem(5, 1, false).isEmpty()));
	}

	@Test
	void handPoursOnlyWhatAPouringRecipeUsesIntoAnEmptyKegAndClearingEmptiesIt() {
		// Beer is not poured, but cogbrew, which the pouring recipe uses, is poured, and the hand
		// gets the empty bucket back.
		use(bucket("beer"));
		use(bucket("cogbrew"));
		assertEquals(List.of(Items.BUCKET, BnBFluids.COGBREW.source.get()), List.of(player.getMainHandItem().getItem(), tankFluid()));
		keg.getInventory().setStackInSlot(0, wheat);
		// clearContent must clear both the inventory and the installed filter.
		keg.setFilter(filter(wheat));
		((Clearable) keg).clearContent();
		assertTrue(keg.getInventory().getStackInSlot(0).isEmpty() && !keg.hasFilter());
	}

	@Test
	void gogglesShowTheFilterItsBaseAndTheTank() {
		keg.setFilter(filter(new ItemStack(BnBItems.CHORUS_COSMO.get()), bucket("cogbrew")));
		keg.getFluidTank().fill(new FluidStack(BnBFluids.COGBREW.source.get(), 500), FluidAction.EXECUTE);
		// Without the insight effect the player has no goggles, so the overlay is empty.
		assertEquals(List.of(), GogglesItem.overlayTooltip(player, level, POS));
		player.addEffect(new MobEffectInstance(BnBEffects.ENGINEERS_INSIGHT, 100, 0));
		// The filter block lists only non-empty slots, then Create's tank lines show the amount
		// over the 1000 mB capacity.
		assertEquals(List.of("    Auto Keg Info:", "     Chorus Cosmo", "     Base: Cogbrew", "    Cogbrew", "     500 mB / 1000 mB"),
				GogglesItem.overlayTooltip(player, level, POS).stream().map(Component::getString).toList());
	}

	@Test
	void savedKegKeepsUpgradesFlagAndTemperatureAndItsItemRestoresTheDrink() {
		brew(Blocks.STONE);
		tick(5);
		keg.getUpgrades().setStackInSlot(1, new ItemStack(BnCItems.HEATING_CASK, 2));
		keg.setFilter(filter(wheat));
		// A new entity loaded from the saved tag must report the finished drink, temperature 5
		// from two heating casks, the casks themselves and the filter.
		AutoKegBlockEntity loaded = new AutoKegBlockEntity(POS, keg.getBlockState());
		loaded.loadWithComponents(keg.saveWithoutMetadata(level.registryAccess()), level.registryAccess());
		assertEquals(List.of(true, 5, 2, true), List.of(loaded.isHoldingFinishedDrink(), loaded.getTemperature(), loaded.getRegulator().getCount(), loaded.hasFilter()));
		// Breaking drops the keg as an item entity (index 1, after the player) that carries its
		// drink, so placing it again restores the 1000 mB.
		keg.getBlockState().getBlock().playerWillDestroy(level, POS, keg.getBlockState(), player);
		assertEquals(1000, this.<AutoKegBlockEntity>place(((ItemEntity) level.entities.get(1)).getItem(), Direction.UP).getFluidTank().getFluidAmount());
	}

	@Test
	void menuShiftClicksFiltersRegulatorsAndIngredientsInAndKegSlotsOut() {
		AutoKegMenu menu = new AutoKegMenu(1, player.getInventory(), keg, new SimpleContainerData(6));
		List<ItemStack> stacks = List.of(filter(wheat), new ItemStack(BnCItems.ICE_CRATE, 2), wheat);
		// Hotbar slots 0 to 2 are shift-clicked through menu indexes 33 to 35, and each item lands
		// in its own keg slot: filter, regulator, ingredient.
		for (int slot = 0; slot < 3; slot++) {
			player.getInventory().setItem(slot, stacks.get(slot));
			menu.quickMoveStack(player, 33 + slot);
		}
		assertEquals(List.of(BnBItems.BREW_FILTER.get(), BnCItems.ICE_CRATE, Items.WHEAT),
				List.of(keg.getFilter().getItem(), keg.getRegulator().getItem(), keg.getInventory().getStackInSlot(0).getItem()));
		// Shift-clicking keg slot 0 sends the wheat to inventory slot 8, the last hotbar slot, not
		// to the emptied slot 2 it came from.
		menu.quickMoveStack(player, 0);
		assertSame(Items.WHEAT, player.getInventory().getItem(8).getItem());
	}

	@Test
	void screenDrawsProgressLampTankAndFilterHintNamesWhatTheFilterBrewsAndConfirmCloses() {
		brew(Blocks.STONE);
		client();
		// Opening goes through the server player; the screen is then taken from the client
		// Minecraft instance.
		keg.getBlockState().useWithoutItem(level, player, hit(POS, Direction.UP));
		tick(2);
		Screen screen = Minecraft.getInstance().screen;
		GuiGraphics graphics = new GuiGraphics();
		screen.render(graphics, 0, 0, 0);
		String texture = "blit brewnbolts:textures/gui/auto_keg.png at ";
		// containsAll only checks that these draws happened, in any order, among everything drawn.
		assertTrue(graphics.drawn.containsAll(List.of(texture + "223,35 from 127,128 size 6x18", texture + "168,70 from 72,128 size 12x8",
				texture + "245,28 from 149,128 size 44x32", "item 1 brewnbolts:brew_filter at 224,66")));
		// A wheat filter matches the cogbrew recipe and a bucket filter matches none; the mouse at
		// 225,67 over the filter drawn at 224,66 shows the hint tooltip on each render.
		for (Item ingredient : List.of(Items.WHEAT, Items.BUCKET)) {
			keg.setFilter(filter(new ItemStack(ingredient), new ItemStack(Items.WATER_BUCKET)));
			screen.render(graphics, 225, 67, 0);
		}
		assertTrue(graphics.drawn.get(graphics.drawn.size() - 1).endsWith("No recipe matches this filter]"));
		assertTrue(graphics.drawn.stream().anyMatch(line -> line.startsWith("tooltip") && line.endsWith("Brews: Cogbrew]")));
		// Clicking the confirm button at 283,96 closes the menu, leaving the player with no
		// container menu.
		screen.mouseClicked(283, 96, 0);
		assertNull(player.containerMenu);
	}

	@Test
	void brewFilterOpensFromTheMainHandSetsGhostSlotsResetsAndSavesOnClose() {
		client();
		ItemStack filter = new ItemStack(BnBItems.BREW_FILTER.get());
		player.setItemInHand(InteractionHand.MAIN_HAND, filter);
		player.setShiftKeyDown(true);
		// Sneaking and the off hand both pass without opening the menu.
		assertEquals(InteractionResult.PASS, filter.getItem().use(level, player, InteractionHand.MAIN_HAND).getResult());
		player.setShiftKeyDown(false);
		assertEquals(InteractionResult.PASS, filter.getItem().use(level, player, InteractionHand.OFF_HAND).getResult());
		filter.getItem().use(level, player, InteractionHand.MAIN_HAND);
		BrewFilterMenu menu = (BrewFilterMenu) player.containerMenu;
		// Ghost slots keep one of whatever is carried: the water bucket replaces the empty bucket
		// in base slot 4, and the five wheat become one in slot 0.
		for (ItemStack carried : List.of(new ItemStack(Items.BUCKET), new ItemStack(Items.WATER_BUCKET), new ItemStack(Items.WHEAT, 5))) {
			menu.setCarried(carried);
			menu.clicked(BrewFilterMenu.ghostSlotIndex(carried.is(Items.WHEAT) ? 0 : 4), 0, ClickType.PICKUP, player);
		}
		player.getInventory().setItem(9, new ItemStack(Items.BUCKET, 3));
		// Shift-clicking menu slot 0, which holds inventory slot 9's three buckets, copies a
		// single bucket into the first free ghost slot, 1.
		menu.quickMoveStack(player, 0);
		// Clicking 274,79 closes the screen and writes the five slots into the item.
		Minecraft.getInstance().screen.mouseClicked(274, 79, 0);
		assertEquals("[1 minecraft:wheat, 1 minecraft:bucket, 0 minecraft:air, 0 minecraft:air, 1 minecraft:water_bucket]", BrewFilterItem.getContents(filter).toString());
		filter.getItem().use(level, player, InteractionHand.MAIN_HAND);
		// After reopening, 245,79 empties every slot and 274,79 saves that empty result.
		Minecraft.getInstance().screen.mouseClicked(245, 79, 0);
		Minecraft.getInstance().screen.mouseClicked(274, 79, 0);
		assertTrue(BrewFilterItem.getContents(filter).stream().allMatch(ItemStack::isEmpty));
	}

	@Test
	void rendererDrawsAnInstalledFilterOnTopOrUnderACeilingKeg() {
		for (Direction face : List.of(Direction.UP, Direction.DOWN)) {
			// UP gives a floor keg; DOWN gives one hanging under its support with MOUNT UP.
			AutoKegBlockEntity hanging = place(new ItemStack(BnBItems.AUTO_KEG.get()), face);
			ItemRenderer items = new ItemRenderer();
			AutoKegRenderer renderer = new AutoKegRenderer(new BlockEntityRendererProvider.Context(items));
			// The first render, without a filter, draws nothing, so each renderer records exactly
			// one item.
			renderer.render(hanging, 0, new PoseStack(), null, 0, 0);
			hanging.setFilter(filter(wheat));
			renderer.render(hanging, 0, new PoseStack(), null, 0, 0);
			// The item sits at height 0.953125 on the floor keg and at 0.046875 under the ceiling;
			// the two add up to one.
			assertEquals(List.of(face == Direction.UP ? 0.953125f : 0.046875f), items.rendered.stream().map(r -> r.pose().m31()).toList());
		}
	}
}
