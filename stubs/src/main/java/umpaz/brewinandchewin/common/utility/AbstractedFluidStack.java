// Stand-in for Brewin' and Chewin'.
package umpaz.brewinandchewin.common.utility;

import net.minecraft.world.level.material.*;

public record AbstractedFluidStack(Fluid fluid, long amount) {
	public static final AbstractedFluidStack EMPTY = new AbstractedFluidStack(Fluids.EMPTY, 0);
	public boolean isEmpty() { return amount <= 0 || fluid == Fluids.EMPTY; }
}
