// Stand-in of Brewin' and Chewin's drink fluids: a type, a source and a "flowing_" variant for each drink.
// Their buckets and liquid blocks are not set here.
package umpaz.brewinandchewin.common.registry;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.level.material.*;
import net.neoforged.neoforge.fluids.*;
import net.neoforged.neoforge.registries.*;
import umpaz.brewinandchewin.*;
import umpaz.brewinandchewin.neoforge.fluid.*;

public final class BnCFluids {
    public static final DeferredRegister<FluidType> FLUID_TYPES = DeferredRegister.create(NeoForgeRegistries.Keys.FLUID_TYPES, BrewinAndChewin.MODID);
    public static final DeferredRegister<Fluid> FLUIDS = DeferredRegister.create(Registries.FLUID, BrewinAndChewin.MODID);
    public static final List<String> DRINKS = List.of(("beer vodka mead egg_grog strongroot_ale rice_wine glittering_grenadine "
            + "steel_toe_stout dread_nog saccharine_rum pale_jane salty_folly bloody_mary red_rum withering_dross kombucha "
            + "flaxen_cheese scarlet_cheese").split(" "));
    private static final Map<String, DeferredHolder<Fluid, ? extends Fluid>> BY_NAME = new HashMap<>();

    static {
        for (String name : DRINKS) {
            DeferredHolder<FluidType, FluidType> type = FLUID_TYPES.register(name, BnCFluidType::new);
            Supplier<BaseFlowingFluid.Properties> properties =
                    () -> new BaseFlowingFluid.Properties(type, BY_NAME.get(name), BY_NAME.get("flowing_" + name));
            BY_NAME.put(name, FLUIDS.register(name, () -> new BaseFlowingFluid.Source(properties.get())));
            BY_NAME.put("flowing_" + name, FLUIDS.register("flowing_" + name, () -> new BaseFlowingFluid.Flowing(properties.get())));
        }
    }

    private BnCFluids() {}
}
