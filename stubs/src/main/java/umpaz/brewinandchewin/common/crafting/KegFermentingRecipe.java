// Stand-in for Brewin' and Chewin'.
package umpaz.brewinandchewin.common.crafting;

import com.mojang.datafixers.util.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import umpaz.brewinandchewin.common.registry.*;
import umpaz.brewinandchewin.common.utility.*;

public class KegFermentingRecipe implements Recipe<Object> {
    public record FluidInput(FluidMatcher ingredient, long amount) {}

    @FunctionalInterface
    public interface FluidMatcher {
        boolean matches(AbstractedFluidStack fluid);
    }

    private final NonNullList<Ingredient> ingredients = NonNullList.create();
    private final Optional<FluidInput> fluidIngredient;
    private final Either<AbstractedFluidStack, ItemStack> result;
    private final int temperature;
    private final int fermentingTime;

    public KegFermentingRecipe(List<Ingredient> ingredients, Optional<FluidInput> fluidIngredient,
                               Either<AbstractedFluidStack, ItemStack> result, int temperature, int fermentingTime) {
        this.ingredients.addAll(ingredients);
        this.fluidIngredient = fluidIngredient;
        this.result = result;
        this.temperature = temperature;
        this.fermentingTime = fermentingTime;
    }

    public NonNullList<Ingredient> getIngredients() { return ingredients; }
    public Optional<FluidInput> getFluidIngredient() { return fluidIngredient; }
    public Either<AbstractedFluidStack, ItemStack> getResult() { return result; }
    public int getTemperature() { return temperature; }
    public int getFermentingTime() { return fermentingTime; }

    public boolean matches(List<ItemStack> stacks, AbstractedFluidStack fluid) {
        List<ItemStack> left = new ArrayList<>(stacks);
        for (Ingredient ingredient : ingredients) {
            int found = -1;
            for (int i = 0; i < left.size() && found < 0; i++) found = ingredient.test(left.get(i)) ? i : -1;
            if (found < 0) return false;
            left.remove(found);
        }
        return left.isEmpty() && fluidIngredient
                .map(input -> !fluid.isEmpty() && input.ingredient().matches(fluid) && fluid.amount() >= input.amount())
                .orElse(true);
    }

    @Override
    public RecipeType<?> getType() { return BnCRecipeTypes.FERMENTING; }
}
