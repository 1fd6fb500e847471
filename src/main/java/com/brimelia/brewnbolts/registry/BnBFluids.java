/*
 * Registers two drink fluids, each as a fluid type plus a source and a flowing fluid. Creating a
 * DrinkFluid adds its three entries to the static deferred registers at once. For that reason
 * FLUID_TYPES and FLUIDS must be initialised before CHORUS_COSMO and COGBREW, and the field order
 * ensures this.
 */
package com.brimelia.brewnbolts.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.neoforge.fluids.BaseFlowingFluid;
import net.neoforged.neoforge.fluids.FluidType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import umpaz.brewinandchewin.neoforge.fluid.BnCFluidType;

public final class BnBFluids {
    public static final DeferredRegister<FluidType> FLUID_TYPES = DeferredRegister.create(
            NeoForgeRegistries.Keys.FLUID_TYPES, "brewnbolts"
    );
    public static final DeferredRegister<Fluid> FLUIDS = DeferredRegister.create(
            Registries.FLUID, "brewnbolts"
    );

    public static final DrinkFluid CHORUS_COSMO = new DrinkFluid("chorus_cosmo", 0xFF9C5BC4);
    public static final DrinkFluid COGBREW = new DrinkFluid("cogbrew", 0xFFD9952E);

    private BnBFluids() {
    }

    public static final class DrinkFluid {
        public final String name;
        public final int color;
        public final DeferredHolder<FluidType, FluidType> type;
        public final DeferredHolder<Fluid, BaseFlowingFluid.Source> source;
        public final DeferredHolder<Fluid, BaseFlowingFluid.Flowing> flowing;

        private DrinkFluid(String name, int color) {
            this.name = name;
            this.color = color;
            // The type and source share the drink name, while flowing takes a prefix: chorus_cosmo
            // yields chorus_cosmo and flowing_chorus_cosmo.
            this.type = FLUID_TYPES.register(name, BnCFluidType::new);
            this.source = FLUIDS.register(name, () -> new BaseFlowingFluid.Source(properties()));
            this.flowing = FLUIDS.register("flowing_" + name, () -> new BaseFlowingFluid.Flowing(properties()));
        }

        /**
         * Builds a new Properties on each call from the holders themselves, so source and flowing
         * refer to each other lazily.
         */
        private BaseFlowingFluid.Properties properties() {
            return new BaseFlowingFluid.Properties(type, source, flowing);
        }
    }
}
