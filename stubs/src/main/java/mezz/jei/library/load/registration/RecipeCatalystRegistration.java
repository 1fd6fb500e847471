// Stand-in of JEI's catalyst registry: the catalysts of each recipe type, in the order added.
package mezz.jei.library.load.registration;

import java.util.*;
import mezz.jei.api.recipe.*;
import mezz.jei.api.registration.*;
import net.minecraft.world.item.*;

public class RecipeCatalystRegistration implements IRecipeCatalystRegistration {
    private final Map<RecipeType<?>, List<ItemStack>> catalysts = new LinkedHashMap<>();

    @Override
    public void addRecipeCatalyst(ItemStack ingredient, RecipeType<?>... recipeTypes) {
        for (RecipeType<?> type : recipeTypes) {
            catalysts.computeIfAbsent(type, key -> new ArrayList<>()).add(ingredient);
        }
    }

    public List<ItemStack> getCatalysts(RecipeType<?> type) { return catalysts.getOrDefault(type, List.of()); }
}
