// Stand-in for Brewin' and Chewin': pouring rawFluid from a keg into the container gives the output.
package umpaz.brewinandchewin.common.crafting;

import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import umpaz.brewinandchewin.common.registry.*;
import umpaz.brewinandchewin.common.utility.*;

public record KegPouringRecipe(AbstractedFluidStack getRawFluid, ItemStack getContainer, ItemStack getOutput) implements Recipe<Object> {
	public RecipeType<?> getType() { return BnCRecipeTypes.KEG_POURING; }
}
