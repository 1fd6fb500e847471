// Stand-in for Minecraft.
package net.minecraft.world.level.material;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.neoforged.neoforge.fluids.*;
import net.neoforged.neoforge.registries.*;

public final class Fluids {
	private static final FluidType EMPTY_TYPE = type("empty");
	private static final FluidType WATER_TYPE = type("water");
	public static final Fluid EMPTY = register("empty", new Fluid() {
		public Item getBucket() { return Items.AIR; }
		protected BlockState createLegacyBlock(FluidState state) { return Blocks.AIR.defaultBlockState(); }
		public FluidType getFluidType() { return EMPTY_TYPE; }
	});
	/**
	 * Uses NeoForge's BaseFlowingFluid, while Minecraft's water has its own fluid classes.
	 */
	public static final FlowingFluid WATER = register("water", new BaseFlowingFluid.Source(waterProperties()));
	public static final FlowingFluid FLOWING_WATER = register("flowing_water", new BaseFlowingFluid.Flowing(waterProperties()));
	private static BaseFlowingFluid.Properties waterProperties() {
		return new BaseFlowingFluid.Properties(() -> WATER_TYPE, () -> WATER, () -> FLOWING_WATER)
				.bucket(() -> Items.WATER_BUCKET).block(() -> Blocks.WATER);
	}
	private static FluidType type(String name) {
		return NeoForgeRegistries.FLUID_TYPES.register(ResourceLocation.withDefaultNamespace(name), new FluidType());
	}
	private static <F extends Fluid> F register(String name, F fluid) {
		return BuiltInRegistries.FLUID.register(ResourceLocation.withDefaultNamespace(name), fluid);
	}
}
