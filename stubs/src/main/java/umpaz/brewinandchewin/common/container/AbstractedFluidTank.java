// Stand-in for Brewin' and Chewin'.
package umpaz.brewinandchewin.common.container;

import net.neoforged.neoforge.fluids.capability.templates.*;
import umpaz.brewinandchewin.common.utility.*;

public class AbstractedFluidTank extends FluidTank {
	private final Runnable onChange;
	public AbstractedFluidTank(int capacity, Runnable onChange) {
		super(capacity);
		this.onChange = onChange;
	}
	public AbstractedFluidStack getAbstractedFluid() {
		return new AbstractedFluidStack(getFluid().getFluid(), getFluidAmount());
	}
	public int getFluidCapacity() { return getCapacity(); }
	protected void onContentsChanged() { onChange.run(); }
}
