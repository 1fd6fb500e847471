// Stand-in of Brewin' and Chewin's NeoForge entry point: registers its content on its mod bus.
package umpaz.brewinandchewin.neoforge;

import net.neoforged.bus.api.*;
import net.neoforged.fml.*;
import net.neoforged.fml.common.*;
import umpaz.brewinandchewin.*;
import umpaz.brewinandchewin.common.registry.*;

@Mod(BrewinAndChewin.MODID)
public class BrewinAndChewinNeoForge {
    public BrewinAndChewinNeoForge(IEventBus modEventBus, ModContainer container) {
        BnCFluids.FLUID_TYPES.register(modEventBus);
        BnCFluids.FLUIDS.register(modEventBus);
        BnCBlocks.BLOCKS.register(modEventBus);
        BnCItems.ITEMS.register(modEventBus);
        BnCEffects.EFFECTS.register(modEventBus);
        BnCRecipeTypes.RECIPE_TYPES.register(modEventBus);
        BnCBlocks.BLOCK_ENTITY_TYPES.register(modEventBus);
    }
}
