// Stand-in for NeoForge.
package net.neoforged.neoforge.items;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.item.*;

public class ItemStackHandler implements IItemHandlerModifiable {
	protected NonNullList<ItemStack> stacks;
	public ItemStackHandler(int size) { stacks = NonNullList.withSize(size, ItemStack.EMPTY); }
	public void setStackInSlot(int slot, ItemStack stack) {
		stacks.set(slot, stack);
		onContentsChanged(slot);
	}
	public int getSlots() { return stacks.size(); }
	public ItemStack getStackInSlot(int slot) { return stacks.get(slot); }
	public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
		if (stack.isEmpty() || !isItemValid(slot, stack)) return stack;
		ItemStack existing = stacks.get(slot);
		int room = Math.min(getSlotLimit(slot), stack.getMaxStackSize());
		if (!existing.isEmpty()) {
			if (!ItemStack.isSameItemSameComponents(stack, existing)) return stack;
			room -= existing.getCount();
		}
		if (room <= 0) return stack;
		int moved = Math.min(room, stack.getCount());
		if (!simulate) {
			if (existing.isEmpty()) {
				stacks.set(slot, stack.copyWithCount(moved));
			} else {
				existing.grow(moved);
			}
			onContentsChanged(slot);
		}
		return moved == stack.getCount() ? ItemStack.EMPTY : stack.copyWithCount(stack.getCount() - moved);
	}
	/**
	 * Limits the amount only by the slot's count, unlike NeoForge, which also caps it at the
	 * item's maximum stack size.
	 */
	public ItemStack extractItem(int slot, int amount, boolean simulate) {
		ItemStack existing = stacks.get(slot);
		int taken = Math.min(amount, existing.getCount());
		if (taken <= 0) return ItemStack.EMPTY;
		if (!simulate) {
			stacks.set(slot, existing.copyWithCount(existing.getCount() - taken));
			onContentsChanged(slot);
		}
		return existing.copyWithCount(taken);
	}
	public int getSlotLimit(int slot) { return 99; }
	public boolean isItemValid(int slot, ItemStack stack) { return true; }
	protected void onContentsChanged(int slot) {}
}
