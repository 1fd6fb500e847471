// Stand-in for NeoForge.
package net.neoforged.neoforge.items;

import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;

public class SlotItemHandler extends Slot {
	private final IItemHandler itemHandler;
	public SlotItemHandler(IItemHandler itemHandler, int index, int x, int y) {
		// Passes a null container to Slot, unlike NeoForge, which passes an empty zero-size
		// container.
		super(null, index, x, y);
		this.itemHandler = itemHandler;
	}
	public ItemStack getItem() { return itemHandler.getStackInSlot(getContainerSlot()); }
	public void set(ItemStack stack) {
		((IItemHandlerModifiable) itemHandler).setStackInSlot(getContainerSlot(), stack);
	}
	public void setChanged() {}
	public boolean mayPlace(ItemStack stack) {
		return !stack.isEmpty() && itemHandler.isItemValid(getContainerSlot(), stack);
	}
	public int getMaxStackSize() { return itemHandler.getSlotLimit(getContainerSlot()); }
}
