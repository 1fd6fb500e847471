// Stand-in for Minecraft.
package net.minecraft.world.item.crafting;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public final class Ingredient implements Predicate<ItemStack> {
	private final Set<Item> items;
	private Ingredient(Set<Item> items) { this.items = items; }
	public static Ingredient of(ItemLike... items) {
		return new Ingredient(Arrays.stream(items).map(ItemLike::asItem).collect(Collectors.toSet()));
	}
	/**
	 * A null stack throws here, while Minecraft's test returns false for null.
	 */
	public boolean test(ItemStack stack) { return !stack.isEmpty() && items.contains(stack.getItem()); }
	public boolean isEmpty() { return items.isEmpty(); }
}
