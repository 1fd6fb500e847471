// Stand-in for Minecraft.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public class Slot {
	public final Inventory container;
	private final int slot;
	public int index;
	public final int x;
	public final int y;
	public Slot(Inventory container, int slot, int x, int y) {
		this.container = container;
		this.slot = slot;
		this.x = x;
		this.y = y;
	}
	public int getContainerSlot() { return slot; }
	public ItemStack getItem() { return container.getItem(slot); }
	public boolean hasItem() { return !getItem().isEmpty(); }
	public void set(ItemStack stack) {
		container.setItem(slot, stack);
		setChanged();
	}
	public void setByPlayer(ItemStack stack) { set(stack); }
	/**
	 * Does nothing here; Minecraft's slot marks its container changed.
	 */
	public void setChanged() {}
	public boolean mayPlace(ItemStack stack) { return true; }
	public int getMaxStackSize() { return 99; }
	public int getMaxStackSize(ItemStack stack) { return Math.min(getMaxStackSize(), stack.getMaxStackSize()); }
	public void onTake(Player player, ItemStack stack) { setChanged(); }
}
