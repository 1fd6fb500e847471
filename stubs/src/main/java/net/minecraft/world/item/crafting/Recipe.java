// Stand-in for Minecraft.
package net.minecraft.world.item.crafting;

public interface Recipe<T> {
	RecipeType<?> getType();
}
