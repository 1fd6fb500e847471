// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import net.minecraft.core.*;

import net.minecraft.world.item.*;

public class Inventory {
	public final Player player;
	public final NonNullList<ItemStack> items = NonNullList.withSize(36, ItemStack.EMPTY);
	public ItemStack offhand = ItemStack.EMPTY;
	public int selected;
	public Inventory(Player player) { this.player = player; }
	public ItemStack getSelected() { return items.get(selected); }
	/**
	 * Puts the whole stack in the first empty slot only; Minecraft first merges into matching
	 * stacks.
	 */
	public boolean add(ItemStack stack) {
		int slot = items.indexOf(ItemStack.EMPTY);
		if (stack.isEmpty() || slot < 0) return false;
		items.set(slot, stack);
		return true;
	}
	public ItemStack getItem(int slot) { return items.get(slot); }
	public void setItem(int slot, ItemStack stack) { items.set(slot, stack); }
}
