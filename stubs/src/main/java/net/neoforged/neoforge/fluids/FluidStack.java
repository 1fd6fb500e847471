// Stand-in for NeoForge.
package net.neoforged.neoforge.fluids;

import net.minecraft.network.chat.*;
import net.minecraft.world.level.material.*;

public final class FluidStack {
	public static final FluidStack EMPTY = new FluidStack(Fluids.EMPTY, 0);
	private final Fluid fluid;
	private int amount;
	public FluidStack(Fluid fluid, int amount) {
		this.fluid = fluid;
		this.amount = amount;
	}
	public boolean isEmpty() { return amount <= 0 || fluid == Fluids.EMPTY; }
	public Fluid getFluid() { return isEmpty() ? Fluids.EMPTY : fluid; }
	public int getAmount() { return isEmpty() ? 0 : amount; }
	public void grow(int added) { amount += added; }
	public void shrink(int removed) { amount -= removed; }
	/**
	 * No data components here, so a copy keeps fluid and amount only; NeoForge's also copies
	 * components.
	 */
	public FluidStack copy() { return copyWithAmount(amount); }
	public FluidStack copyWithAmount(int newAmount) { return isEmpty() ? EMPTY : new FluidStack(fluid, newAmount); }
	public Component getHoverName() { return getFluid().getFluidType().getDescription(); }
	public static boolean isSameFluid(FluidStack first, FluidStack second) {
		return first.getFluid() == second.getFluid();
	}
}
