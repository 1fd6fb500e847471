// Stand-in for Brewin' and Chewin': its entry point, keg, drink fluids (buckets and blocks unset), and content registration.
package umpaz.brewinandchewin.neoforge;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.material.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.*;
import net.neoforged.fml.common.*;
import net.neoforged.neoforge.fluids.*;
import net.neoforged.neoforge.registries.*;
import umpaz.brewinandchewin.*;
import umpaz.brewinandchewin.common.block.*;
import umpaz.brewinandchewin.common.block.entity.*;
import umpaz.brewinandchewin.common.registry.*;
import umpaz.brewinandchewin.neoforge.fluid.*;

@Mod(BrewinAndChewin.MODID)
public class BrewinAndChewinNeoForge {
	public static final DeferredRegister<FluidType> FLUID_TYPES = DeferredRegister.create(NeoForgeRegistries.Keys.FLUID_TYPES, BrewinAndChewin.MODID);
	public static final DeferredRegister<Fluid> FLUIDS = DeferredRegister.create(Registries.FLUID, BrewinAndChewin.MODID);
	public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(BrewinAndChewin.MODID);
	public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, BrewinAndChewin.MODID);
	public static final KegBlock KEG = new KegBlock(BlockBehaviour.Properties.of());
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<KegBlockEntity>> KEG_ENTITY =
			BLOCK_ENTITY_TYPES.register("keg", () -> BlockEntityType.Builder.of(KegBlockEntity::new, KEG).build(null));
	private static final Map<String, DeferredHolder<Fluid, ? extends Fluid>> DRINKS = new HashMap<>();
	static {
		BLOCKS.register("keg", () -> KEG);
		for (String name : ("beer vodka mead egg_grog strongroot_ale rice_wine glittering_grenadine steel_toe_stout dread_nog "
				+ "saccharine_rum pale_jane salty_folly bloody_mary red_rum withering_dross kombucha flaxen_cheese scarlet_cheese").split(" ")) {
			DeferredHolder<FluidType, FluidType> type = FLUID_TYPES.register(name, BnCFluidType::new);
			Supplier<BaseFlowingFluid.Properties> properties = () -> new BaseFlowingFluid.Properties(type, DRINKS.get(name), DRINKS.get("flowing_" + name));
			DRINKS.put(name, FLUIDS.register(name, () -> new BaseFlowingFluid.Source(properties.get())));
			DRINKS.put("flowing_" + name, FLUIDS.register("flowing_" + name, () -> new BaseFlowingFluid.Flowing(properties.get())));
		}
	}
	public BrewinAndChewinNeoForge(IEventBus modEventBus, ModContainer container) {
		FLUID_TYPES.register(modEventBus);
		FLUIDS.register(modEventBus);
		BLOCKS.register(modEventBus);
		BnCItems.ITEMS.register(modEventBus);
		BnCEffects.EFFECTS.register(modEventBus);
		BnCRecipeTypes.RECIPE_TYPES.register(modEventBus);
		BLOCK_ENTITY_TYPES.register(modEventBus);
	}
}
