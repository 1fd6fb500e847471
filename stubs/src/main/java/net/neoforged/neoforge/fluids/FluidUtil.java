// Stand-in for NeoForge.
package net.neoforged.neoforge.fluids;

import java.util.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.material.*;
import net.neoforged.neoforge.fluids.capability.*;
import net.neoforged.neoforge.fluids.capability.IFluidHandler.FluidAction;

public final class FluidUtil {
	/**
	 * Recognises only bucket items, at 1000 units, unlike NeoForge, which asks the item's fluid
	 * handler capability, so other fluid containers give empty here.
	 */
	public static Optional<FluidStack> getFluidContained(ItemStack container) {
		return container.getItem() instanceof BucketItem bucket && bucket.getFluid() != Fluids.EMPTY
				? Optional.of(new FluidStack(bucket.getFluid(), 1000)) : Optional.empty();
	}
	public static FluidStack tryFluidTransfer(IFluidHandler destination, IFluidHandler source, int maxAmount, boolean doTransfer) {
		FluidStack drainable = source.drain(maxAmount, FluidAction.SIMULATE);
		int fillable = drainable.isEmpty() ? 0 : destination.fill(drainable, FluidAction.SIMULATE);
		if (fillable <= 0) return FluidStack.EMPTY;
		if (!doTransfer) return drainable.copyWithAmount(fillable);
		FluidStack drained = source.drain(drainable.copyWithAmount(fillable), FluidAction.EXECUTE);
		destination.fill(drained, FluidAction.EXECUTE);
		return drained;
	}
	/**
	 * Ignores the player and plays no emptying sound, and on success always returns a plain empty
	 * bucket rather than the container that the item's fluid handler leaves.
	 */
	public static FluidActionResult tryEmptyContainer(ItemStack container, IFluidHandler destination, int maxAmount,
			Player player, boolean doDrain) {
		FluidStack contained = getFluidContained(container).orElse(FluidStack.EMPTY);
		if (contained.isEmpty() || contained.getAmount() > maxAmount
				|| destination.fill(contained, FluidAction.SIMULATE) != contained.getAmount()) {
			return FluidActionResult.FAILURE;
		}
		if (doDrain) destination.fill(contained, FluidAction.EXECUTE);
		return new FluidActionResult(new ItemStack(Items.BUCKET));
	}
}
