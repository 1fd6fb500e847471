// Stand-in for Brewin' and Chewin'.
package umpaz.brewinandchewin.common.registry;

import net.minecraft.core.registries.*;
import net.minecraft.world.item.crafting.*;
import net.neoforged.neoforge.registries.*;
import umpaz.brewinandchewin.*;
import umpaz.brewinandchewin.common.crafting.*;

public final class BnCRecipeTypes {
	public static final DeferredRegister<RecipeType<?>> RECIPE_TYPES = DeferredRegister.create(Registries.RECIPE_TYPE, BrewinAndChewin.MODID);
	public static final RecipeType<KegFermentingRecipe> FERMENTING = RecipeType.simple("brewinandchewin:fermenting");
	public static final RecipeType<KegPouringRecipe> KEG_POURING = RecipeType.simple("brewinandchewin:keg_pouring");
	static {
		RECIPE_TYPES.register("fermenting", () -> FERMENTING);
		RECIPE_TYPES.register("keg_pouring", () -> KEG_POURING);
	}
}
