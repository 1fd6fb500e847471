/*
 * Lists every drink fluid as Drink records: 18 Brewin' and Chewin' fluids, then the two defined by
 * this mod, 20 in all. A Drink holds only ids and looks its fluids up in the registry when asked,
 * so building the list touches no registry. attachBucketsAndBlocks walks this list and sets bucket
 * and block suppliers on both fluids of each drink through a mixin accessor. That step needs the
 * fluids registered and a bucket and a block under each drink name. registerDispenserBehaviours
 * gives every drink bucket one shared dispenser behaviour.
 */
package com.brimelia.brewnbolts.fluid;

import com.brimelia.brewnbolts.CreateBrewNBolts;
import com.brimelia.brewnbolts.mixin.BaseFlowingFluidAccessor;
import com.brimelia.brewnbolts.registry.BnBBlocks;
import com.brimelia.brewnbolts.registry.BnBFluids;
import com.brimelia.brewnbolts.registry.BnBItems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.dispenser.BlockSource;
import net.minecraft.core.dispenser.DefaultDispenseItemBehavior;
import net.minecraft.core.dispenser.DispenseItemBehavior;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.DispensibleContainerItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.material.FlowingFluid;
import net.neoforged.neoforge.registries.DeferredItem;

import umpaz.brewinandchewin.BrewinAndChewin;

/**
 * Every drink fluid in one list, shared by the bucket and block wiring.
 */
public final class DrinkFluids {

	/** Brewin' and Chewin' drink fluids, by registry path. */
	private static final List<String> BREWIN_FLUIDS = List.of(
		"beer",
		"vodka",
		"mead",
		"egg_grog",
		"strongroot_ale",
		"rice_wine",
		"glittering_grenadine",
		"steel_toe_stout",
		"dread_nog",
		"saccharine_rum",
		"pale_jane",
		"salty_folly",
		"bloody_mary",
		"red_rum",
		"withering_dross",
		"kombucha",
		"flaxen_cheese",
		"scarlet_cheese"
	);

	/**
	 * Built during class initialisation. It is unmodifiable, with Brewin' and Chewin' drinks
	 * first.
	 */
	public static final List<Drink> ALL = createAll();

	private DrinkFluids() {}

	/**
	 * The name is the key used to look up the drink's bucket and liquid block in the registry
	 * maps.
	 */
	public record Drink(String name, ResourceLocation source, ResourceLocation flowing) {
		/**
		 * The cast assumes each id names a registered FlowingFluid, so this must not be called
		 * before fluid registration.
		 */
		public FlowingFluid sourceFluid()  { return (FlowingFluid) BuiltInRegistries.FLUID.get(source); }
		public FlowingFluid flowingFluid() { return (FlowingFluid) BuiltInRegistries.FLUID.get(flowing); }
	}

	private static List<Drink> createAll() {
		List<Drink> all = new ArrayList<>();
		// B&C fluids already exist: reference them by their own ids
		for (String name : BREWIN_FLUIDS) {
			all.add(new Drink(name,
				BrewinAndChewin.asResource(name),
				BrewinAndChewin.asResource("flowing_" + name)));
		}
		// These ids use this mod's namespace with the same naming pattern, so cogbrew gives
		// cogbrew and flowing_cogbrew.
		for (BnBFluids.DrinkFluid f : List.of(BnBFluids.CHORUS_COSMO, BnBFluids.COGBREW)) {
			all.add(new Drink(f.name, CreateBrewNBolts.id(f.name), CreateBrewNBolts.id("flowing_" + f.name)));
		}
		return List.copyOf(all);
	}

	/** Dispensers empty drink buckets in front of them, or drop the bucket if that fails. */
	public static void registerDispenserBehaviours() {
		DispenseItemBehavior behavior = new DefaultDispenseItemBehavior() {
			private final DefaultDispenseItemBehavior dropItem = new DefaultDispenseItemBehavior();

			@Override
			protected ItemStack execute(BlockSource source, ItemStack stack) {
				// The cast holds because this behaviour is only registered for drink BucketItems.
				DispensibleContainerItem bucket = (DispensibleContainerItem) stack.getItem();
				// The target is the block the dispenser faces.
				BlockPos pos = source.pos().relative(source.state().getValue(DispenserBlock.FACING));
				Level level = source.level();
				// There is no player or hit result. A false result means the fluid could not be
				// placed.
				if (bucket.emptyContents(null, level, pos, null, stack)) {
					bucket.checkExtraContent(null, level, stack, pos);
					// Shrinks the dispensed stack and hands back an empty bucket in its place.
					return consumeWithRemainder(source, stack, new ItemStack(Items.BUCKET));
				}
				// If placement fails, the full bucket is ejected as an item instead.
				return this.dropItem.dispense(source, stack);
			}
		};

		// One behaviour instance is shared by every drink bucket.
		for (DeferredItem<BucketItem> bucket : BnBItems.DRINK_BUCKETS.values()) {
			DispenserBlock.registerBehavior(bucket.get(), behavior);
		}
	}

	/**
	 * Points each drink's source and flowing fluid at its registered bucket and liquid block.
	 */
	public static void attachBucketsAndBlocks() {
		for (Drink drink : ALL) {
			// A drink name missing from either map gives null here, and the chained get then
			// throws.
			Item bucket = BnBItems.DRINK_BUCKETS.get(drink.name()).get();
			LiquidBlock block = BnBBlocks.DRINK_BLOCKS.get(drink.name()).get();
			// Both the source fluid and the flowing fluid need the same bucket and block, since
			// either can be picked up or placed.
			for (FlowingFluid fluid : List.of(drink.sourceFluid(), drink.flowingFluid())) {
				BaseFlowingFluidAccessor accessor = (BaseFlowingFluidAccessor) fluid;
				// The lambdas capture the bucket and block already resolved above, not the
				// registry holders.
				accessor.brewnbolts$setBucket(() -> bucket);
				accessor.brewnbolts$setBlock(() -> block);
			}
		}
	}
}
