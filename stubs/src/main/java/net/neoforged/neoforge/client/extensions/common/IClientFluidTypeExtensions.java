// Stand-in for NeoForge.
package net.neoforged.neoforge.client.extensions.common;

import net.minecraft.resources.*;
import net.minecraft.world.level.material.*;
import net.neoforged.neoforge.fluids.*;

public interface IClientFluidTypeExtensions {
	IClientFluidTypeExtensions DEFAULT = new IClientFluidTypeExtensions() {
	};
	static IClientFluidTypeExtensions of(Fluid fluid) {
		return RegisterClientExtensionsEvent.FLUID_TYPES.getOrDefault(fluid.getFluidType(), DEFAULT);
	}
	default ResourceLocation getStillTexture() { return null; }
	default ResourceLocation getFlowingTexture() { return null; }
	default int getTintColor() { return 0xFFFFFFFF; }
	default ResourceLocation getStillTexture(FluidStack stack) { return getStillTexture(); }
	default int getTintColor(FluidStack stack) { return getTintColor(); }
}
