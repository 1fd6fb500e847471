// Stand-in for NeoForge.
package net.neoforged.neoforge.fluids.capability.templates;

import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.neoforged.neoforge.fluids.*;
import net.neoforged.neoforge.fluids.capability.*;

public class FluidTank implements IFluidHandler {
	protected final int capacity;
	protected FluidStack fluid = FluidStack.EMPTY;
	public FluidTank(int capacity) { this.capacity = capacity; }
	public FluidStack getFluid() { return fluid; }
	public void setFluid(FluidStack stack) { fluid = stack; }
	public int getFluidAmount() { return fluid.getAmount(); }
	public int getCapacity() { return capacity; }
	public boolean isEmpty() { return fluid.isEmpty(); }
	public int getTanks() { return 1; }
	public FluidStack getFluidInTank(int tank) { return fluid; }
	public int getTankCapacity(int tank) { return capacity; }
	public boolean isFluidValid(int tank, FluidStack stack) { return true; }
	public int fill(FluidStack resource, FluidAction action) {
		if (resource.isEmpty() || !(fluid.isEmpty() || FluidStack.isSameFluid(fluid, resource))) {
			return 0;
		}
		int filled = Math.min(capacity - fluid.getAmount(), resource.getAmount());
		if (action.execute() && filled > 0) {
			fluid = resource.copyWithAmount(fluid.getAmount() + filled);
			onContentsChanged();
		}
		return filled;
	}
	public FluidStack drain(FluidStack resource, FluidAction action) {
		return resource.isEmpty() || !FluidStack.isSameFluid(resource, fluid) ? FluidStack.EMPTY : drain(resource.getAmount(), action);
	}
	public FluidStack drain(int maxDrain, FluidAction action) {
		int drained = Math.min(fluid.getAmount(), maxDrain);
		FluidStack out = fluid.copyWithAmount(drained);
		if (action.execute() && drained > 0) {
			fluid = fluid.copyWithAmount(fluid.getAmount() - drained);
			onContentsChanged();
		}
		return out;
	}
	protected void onContentsChanged() {}
	/**
	 * Writes id and amount straight into the given tag, unlike NeoForge, which nests the saved
	 * stack under a Fluid key; readFromNBT reads only this flat layout.
	 */
	public CompoundTag writeToNBT(HolderLookup.Provider provider, CompoundTag tag) {
		if (!fluid.isEmpty()) {
			tag.putString("id", BuiltInRegistries.FLUID.getKey(fluid.getFluid()).toString());
			tag.putInt("amount", fluid.getAmount());
		}
		return tag;
	}
	public FluidTank readFromNBT(HolderLookup.Provider provider, CompoundTag tag) {
		fluid = tag.contains("id")
				? new FluidStack(BuiltInRegistries.FLUID.get(ResourceLocation.parse(tag.getString("id"))), tag.getInt("amount"))
				: FluidStack.EMPTY;
		return this;
	}
}
