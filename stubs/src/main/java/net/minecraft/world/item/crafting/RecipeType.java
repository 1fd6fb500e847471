// Stand-in for Minecraft.
package net.minecraft.world.item.crafting;

public interface RecipeType<T extends Recipe<?>> {
	/**
	 * The name is ignored here, while Minecraft's toString returns it.
	 */
	static <T extends Recipe<?>> RecipeType<T> simple(String name) {
		return new RecipeType<>() {};
	}
}
