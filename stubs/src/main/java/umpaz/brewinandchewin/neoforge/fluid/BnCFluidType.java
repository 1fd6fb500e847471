// Stand-in of Brewin' and Chewin's drink fluid type.
package umpaz.brewinandchewin.neoforge.fluid;

import net.neoforged.neoforge.fluids.*;

public class BnCFluidType extends FluidType {}
