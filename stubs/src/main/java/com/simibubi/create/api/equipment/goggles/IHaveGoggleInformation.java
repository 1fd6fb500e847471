// Stand-in for Create.
package com.simibubi.create.api.equipment.goggles;

import java.util.*;
import net.minecraft.network.chat.*;
import net.neoforged.neoforge.fluids.*;
import net.neoforged.neoforge.fluids.capability.*;

public interface IHaveGoggleInformation {
	default boolean addToGoggleTooltip(List<Component> tooltip, boolean isPlayerSneaking) { return false; }
	default boolean containedFluidTooltip(List<Component> tooltip, boolean isPlayerSneaking, IFluidHandler handler) {
		if (handler == null || handler.getTanks() == 0) return false;
		boolean isEmpty = true;
		for (int tank = 0; tank < handler.getTanks(); tank++) {
			FluidStack fluid = handler.getFluidInTank(tank);
			if (!fluid.isEmpty()) {
				tooltip.add(Component.literal("    ").append(fluid.getHoverName()));
				tooltip.add(Component.literal("     " + fluid.getAmount() + " mB / " + handler.getTankCapacity(tank) + " mB"));
				isEmpty = false;
			}
		}
		if (isEmpty) tooltip.add(Component.literal("     Empty, " + handler.getTankCapacity(0) + " mB"));
		return true;
	}
}
