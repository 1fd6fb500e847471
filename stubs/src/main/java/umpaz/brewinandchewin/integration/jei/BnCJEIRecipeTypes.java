// Stand-in for Brewin' and Chewin'.
package umpaz.brewinandchewin.integration.jei;

import mezz.jei.api.recipe.*;
import umpaz.brewinandchewin.*;
import umpaz.brewinandchewin.common.crafting.*;

public final class BnCJEIRecipeTypes {
	public static final RecipeType<KegFermentingRecipe> FERMENTING =
			RecipeType.create(BrewinAndChewin.MODID, "fermenting", KegFermentingRecipe.class);
}
