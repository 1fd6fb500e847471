// Stand-in for Brewin' and Chewin': ingredients in any order and a base fluid, at a temperature (0 any), for a time.
package umpaz.brewinandchewin.common.crafting;

import com.mojang.datafixers.util.*;
import java.util.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import umpaz.brewinandchewin.common.registry.*;
import umpaz.brewinandchewin.common.utility.*;

public record KegFermentingRecipe(List<Ingredient> getIngredients, Optional<FluidInput> getFluidIngredient,
		Either<AbstractedFluidStack, ItemStack> getResult, int getTemperature, int getFermentingTime) implements Recipe<Object> {
	public record FluidInput(FluidMatcher ingredient, long amount) {}

	public interface FluidMatcher {
		boolean matches(AbstractedFluidStack fluid);
	}

	public boolean matches(List<ItemStack> stacks, AbstractedFluidStack fluid) {
		List<ItemStack> left = new ArrayList<>(stacks);
		for (Ingredient ingredient : getIngredients) {
			if (!left.remove(left.stream().filter(ingredient).findFirst().orElse(null))) return false;
		}
		return left.isEmpty() && getFluidIngredient.map(input -> input.ingredient().matches(fluid) && fluid.amount() >= input.amount()).orElse(true);
	}

	public RecipeType<?> getType() { return BnCRecipeTypes.FERMENTING; }
}
