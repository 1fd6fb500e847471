// Stand-in for NeoForge.
package net.neoforged.neoforge.client.model;

import net.minecraft.client.color.item.*;
import net.minecraft.world.item.*;
import net.neoforged.neoforge.client.extensions.common.*;
import net.neoforged.neoforge.fluids.*;

public final class DynamicFluidContainerModel {
	public static class Colors implements ItemColor {
		public int getColor(ItemStack stack, int tintIndex) {
			if (tintIndex != 1) return 0xFFFFFFFF;
			return FluidUtil.getFluidContained(stack)
					.map(fluid -> IClientFluidTypeExtensions.of(fluid.getFluid()).getTintColor(fluid)) .orElse(0xFFFFFFFF);
		}
	}
}
