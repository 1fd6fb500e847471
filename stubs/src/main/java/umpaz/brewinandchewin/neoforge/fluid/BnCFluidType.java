// Stand-in for Brewin' and Chewin'.
package umpaz.brewinandchewin.neoforge.fluid;

import net.neoforged.neoforge.fluids.*;

public class BnCFluidType extends FluidType {}
