// Stand-in for Minecraft.
package net.minecraft.world.item.crafting;

import java.util.*;

public class RecipeManager {
	private final List<RecipeHolder<?>> recipes = new ArrayList<>();
	public void replaceRecipes(Iterable<RecipeHolder<?>> loaded) {
		recipes.clear();
		loaded.forEach(recipes::add);
	}
	public <T extends Recipe<?>> List<RecipeHolder<T>> getAllRecipesFor(RecipeType<T> type) {
		return recipes.stream().filter(recipe -> recipe.value().getType() == type).map(recipe -> (RecipeHolder<T>) recipe).toList();
	}
}
