// Stand-in for Create.
package com.simibubi.create.foundation.gui.menu;

import net.minecraft.network.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.neoforged.neoforge.items.*;

public abstract class HeldItemGhostItemMenu extends AbstractContainerMenu {
	private static final int PLAYER_SLOTS = 36;
	protected final Inventory playerInventory;
	protected ItemStack contentHolder;
	protected ItemStackHandler ghostInventory;
	protected HeldItemGhostItemMenu(MenuType<?> type, int id, Inventory inventory, RegistryFriendlyByteBuf extraData) {
		this(type, id, inventory, ItemStack.STREAM_CODEC.decode(extraData));
	}
	protected HeldItemGhostItemMenu(MenuType<?> type, int id, Inventory inventory, ItemStack contentHolder) {
		super(type, id);
		this.playerInventory = inventory;
		this.contentHolder = contentHolder;
		this.ghostInventory = createGhostInventory();
		addSlots();
	}
	protected abstract ItemStackHandler createGhostInventory();
	protected abstract boolean allowRepeats();
	protected abstract void addSlots();
	protected abstract void saveData(ItemStack contentHolder);
	protected void addPlayerSlots(int x, int y) {
		for (int row = 0; row < 3; row++) {
			for (int col = 0; col < 9; col++) {
				addSlot(new Slot(playerInventory, col + row * 9 + 9, x + col * 18, y + row * 18));
			}
		}
		for (int col = 0; col < 9; col++) addSlot(new Slot(playerInventory, col, x + col * 18, y + 58));
	}
	public void clearContents() {
		for (int slot = 0; slot < ghostInventory.getSlots(); slot++) {
			ghostInventory.setStackInSlot(slot, ItemStack.EMPTY);
		}
	}
	/**
	 * Clears the server-side menu by a direct call rather than by a packet over the network.
	 */
	public void sendClearPacket() {
		var server = playerInventory.player.server;
		if (server != null && server.containerMenu instanceof HeldItemGhostItemMenu serverMenu) serverMenu.clearContents();
	}
	public void clicked(int slotId, int button, ClickType clickType, Player player) {
		if (slotId < PLAYER_SLOTS) {
			super.clicked(slotId, button, clickType, player);
			return;
		}
		if (clickType == ClickType.CLONE || clickType == ClickType.THROW) return;
		ItemStack carried = getCarried();
		int slot = slotId - PLAYER_SLOTS;
		ghostInventory.setStackInSlot(slot, carried.isEmpty() ? ItemStack.EMPTY : carried.copyWithCount(1));
		getSlot(slotId).setChanged();
	}
	/**
	 * Shift-clicking a player slot does nothing here, where Create puts a one-item copy into a
	 * free ghost slot, skipping duplicates unless allowRepeats() is true.
	 */
	public ItemStack quickMoveStack(Player player, int index) {
		if (index >= PLAYER_SLOTS) ghostInventory.setStackInSlot(index - PLAYER_SLOTS, ItemStack.EMPTY);
		return ItemStack.EMPTY;
	}
	public boolean stillValid(Player player) {
		return player.level().isClientSide() || playerInventory.getSelected() == contentHolder;
	}
	public void removed(Player player) {
		super.removed(player);
		if (!player.level().isClientSide()) saveData(contentHolder);
	}
}
