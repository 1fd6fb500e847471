/*
 * Editing menu for a brew filter, built on Create's HeldItemGhostItemMenu. Its five pattern slots
 * hold single display copies, and the player's items are never consumed. createGhostInventory
 * loads the entries from the filter through getContents, and saveData writes all five back through
 * setContents in the same order. clicked keeps stacks without a fluid out of the fluid slot.
 * quickMoveStack copies one item of a shift-clicked player stack into a free ghost slot.
 */
package com.brimelia.brewnbolts.menu;

import com.simibubi.create.foundation.gui.menu.HeldItemGhostItemMenu;
import com.brimelia.brewnbolts.item.BrewFilterItem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemStackHandler;
import net.neoforged.neoforge.items.SlotItemHandler;

public class BrewFilterMenu extends HeldItemGhostItemMenu {
    // Screen layout.
    public static final int INGREDIENT_X = 36;
    public static final int SLOT_Y = 23;
    public static final int FLUID_X = 126;
    public static final int PLAYER_INVENTORY_X = 9;
    public static final int PLAYER_INVENTORY_Y = 98;

    public BrewFilterMenu(MenuType<?> type, int id, Inventory inventory, RegistryFriendlyByteBuf extraData) {
        super(type, id, inventory, extraData);
    }

    public BrewFilterMenu(MenuType<?> type, int id, Inventory inventory, ItemStack contentHolder) {
        super(type, id, inventory, contentHolder);
    }

    // Player slots come first (36 of them), then the ghost slots.
    public static int ghostSlotIndex(int filterSlot) {
        // The 36 holds only because addSlots adds the player slots first. The fluid entry, filter
        // slot 4, becomes menu slot 40.
        return 36 + filterSlot;
    }

    @Override
    protected ItemStackHandler createGhostInventory() {
        ItemStackHandler handler = new ItemStackHandler(BrewFilterItem.SLOTS);
        // contentHolder is the filter passed to the constructor or decoded from the opening
        // buffer, so the editor starts from its saved pattern.
        NonNullList<ItemStack> contents = BrewFilterItem.getContents(contentHolder);
        for (int i = 0; i < BrewFilterItem.SLOTS; i++)
            handler.setStackInSlot(i, contents.get(i));
        return handler;
    }

    @Override
    protected boolean allowRepeats() {
        // Returns true, which lets the same item stand in more than one ghost slot, for example a
        // recipe that lists an ingredient twice.
        return true;
    }

    @Override
    protected void addSlots() {
        addPlayerSlots(PLAYER_INVENTORY_X, PLAYER_INVENTORY_Y);
        for (int i = 0; i < BrewFilterItem.INGREDIENT_SLOTS; i++)
            addSlot(new SlotItemHandler(ghostInventory, i, INGREDIENT_X + i * 18, SLOT_Y));
        // The fluid entry goes to ghost index 4 and is drawn apart from the ingredient row,
        // matching BrewFilterItem.FLUID_SLOT.
        addSlot(new SlotItemHandler(ghostInventory, BrewFilterItem.FLUID_SLOT, FLUID_X, SLOT_Y));
    }

    @Override
    protected void saveData(ItemStack filter) {
        List<ItemStack> contents = new ArrayList<>();
        // All five entries are copied in slot order, empties included, so setContents can drop the
        // component when every entry is empty.
        for (int i = 0; i < BrewFilterItem.SLOTS; i++)
            contents.add(ghostInventory.getStackInSlot(i));
        BrewFilterItem.setContents(filter, contents);
    }

    @Override
    public void clicked(int slotId, int dragType, ClickType clickType, Player player) {
        // The fluid slot only takes carried stacks that resolve to a fluid; clone
        // clicks and clicks with an empty hand still go through.
        if (slotId == ghostSlotIndex(BrewFilterItem.FLUID_SLOT)
                && clickType != ClickType.CLONE
                && !getCarried().isEmpty()
                && BrewFilterItem.getFluid(getCarried()).isEmpty())
            return;
        // Any click not stopped above takes the parent's ghost-slot handling.
        super.clicked(slotId, dragType, clickType, player);
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        // Shift-clicks on ghost slots are left to the parent. From the player
        // inventory a single copy is placed into the filter; nothing is moved.
        if (index >= 36)
            return super.quickMoveStack(player, index);

        ItemStack stack = slots.get(index).getItem();
        // The identity check skips the held filter itself, so the open filter cannot be copied
        // into its own pattern.
        if (stack.isEmpty() || stack == contentHolder)
            return ItemStack.EMPTY;

        // Only a count-1 copy is used, so the player's stack stays where it was.
        ItemStack ghost = stack.copyWithCount(1);
        // A fluid-bearing stack targets the fluid slot first.
        if (!BrewFilterItem.getFluid(stack).isEmpty() && ghostInventory.getStackInSlot(BrewFilterItem.FLUID_SLOT).isEmpty()) {
            // The fluid slot is filled only when it is empty. If it is occupied, a fluid-bearing
            // stack falls through to the ingredient slots.
            ghostInventory.setStackInSlot(BrewFilterItem.FLUID_SLOT, ghost);
            getSlot(ghostSlotIndex(BrewFilterItem.FLUID_SLOT)).setChanged();
            return ItemStack.EMPTY;
        }

        // Takes the first empty ingredient slot. When all four are full the click does nothing.
        for (int i = 0; i < BrewFilterItem.INGREDIENT_SLOTS; i++) {
            if (ghostInventory.getStackInSlot(i).isEmpty()) {
                ghostInventory.setStackInSlot(i, ghost);
                getSlot(ghostSlotIndex(i)).setChanged();
                break;
            }
        }
        // Always returning EMPTY stops the caller from repeating the shift-click, so each click
        // adds at most one entry.
        return ItemStack.EMPTY;
    }
}
