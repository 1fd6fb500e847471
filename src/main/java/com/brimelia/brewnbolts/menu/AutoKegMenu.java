/*
 * Menu for the auto keg block entity, with four keg ingredient slots, a brew filter slot, a
 * regulator slot, the 36 player slots, and six synced data values. The client constructor finds
 * the block entity from a block position in the buffer and starts with blank data that
 * addDataSlots fills from server updates. quickMoveStack sends shift-clicks out to the player
 * inventory or, by item type, into a single matching keg or upgrade slot group.
 */
package com.brimelia.brewnbolts.menu;

import com.brimelia.brewnbolts.block.entity.AutoKegBlockEntity;
import com.brimelia.brewnbolts.item.BrewFilterItem;
import com.brimelia.brewnbolts.registry.BnBBlocks;
import com.brimelia.brewnbolts.registry.BnBMenuTypes;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.SlotItemHandler;

import umpaz.brewinandchewin.BrewinAndChewin;

public class AutoKegMenu extends AbstractContainerMenu {
    // Indices into the ContainerData the block entity syncs to the client.
    public static final int DATA_FERMENT_TIME = 0;
    public static final int DATA_FERMENT_TIME_TOTAL = 1;
    public static final int DATA_TEMPERATURE = 2;
    public static final int DATA_FERMENTING = 3;
    public static final int DATA_FLUID_ID = 4;
    public static final int DATA_FLUID_AMOUNT = 5;
    /**
     * Must equal the number of data indices above, because the client allocates exactly this many
     * values.
     */
    public static final int DATA_COUNT = 6;

    // Slot layout.
    public static final int INGREDIENTS_X = 24; // x of the four keg ingredient slots
    public static final int INGREDIENTS_Y = 28;
    public static final int INGREDIENT_SPACING = 20;
    public static final int FILTER_X = 112; // brew filter slot
    public static final int REGULATOR_X = 146; // regulator slot
    public static final int UPGRADE_Y = 58;
    public static final int PLAYER_INVENTORY_X = 17;
    public static final int PLAYER_INVENTORY_Y = 134;

    private static final int KEG_SLOTS = 4;
    public static final int FILTER_SLOT_INDEX = KEG_SLOTS; // 4
    public static final int REGULATOR_SLOT_INDEX = KEG_SLOTS + 1; // 5
    private static final int PLAYER_SLOTS_START = KEG_SLOTS + 2; // 6
    /**
     * Exclusive end at 42, covering the 27 main inventory slots and the 9 hotbar slots.
     */
    private static final int PLAYER_SLOTS_END = PLAYER_SLOTS_START + 36;

    public final AutoKegBlockEntity keg;
    private final ContainerData data;
    private final ContainerLevelAccess access;

    public AutoKegMenu(int containerId, Inventory playerInv, RegistryFriendlyByteBuf extraData) {
        // Casts the block entity at the sent position to AutoKegBlockEntity. The client data
        // starts at zero until the server syncs values into it.
        this(containerId, playerInv, (AutoKegBlockEntity) playerInv.player.level().getBlockEntity(extraData.readBlockPos()), new SimpleContainerData(DATA_COUNT));
    }

    public AutoKegMenu(int containerId, Inventory playerInv, AutoKegBlockEntity keg, ContainerData data) {
        super(BnBMenuTypes.AUTO_KEG.get(), containerId);
        this.keg = keg;
        this.data = data;
        // Binds the menu to the keg's level and position for the stillValid check.
        this.access = ContainerLevelAccess.create(keg.getLevel(), keg.getBlockPos());

        // The order in which slots are added fixes the menu indices: keg 0–3, filter 4, regulator
        // 5, and player slots from 6. The index constants above rely on this order.
        for (int i = 0; i < KEG_SLOTS; i++)
            addSlot(BrewinAndChewin.getHelper().createKegSlot(keg.getInventory(), i, INGREDIENTS_X + i * INGREDIENT_SPACING, INGREDIENTS_Y));
        addSlot(new SlotItemHandler(keg.getUpgrades(), AutoKegBlockEntity.FILTER_SLOT, FILTER_X, UPGRADE_Y));
        addSlot(new SlotItemHandler(keg.getUpgrades(), AutoKegBlockEntity.REGULATOR_SLOT, REGULATOR_X, UPGRADE_Y));

        // The main inventory rows, player indices 9–35, come first. The hotbar, indices 0–8, goes
        // 58 pixels below the top row, which is three rows of 18 plus a 4-pixel gap.
        for (int row = 0; row < 3; ++row)
            for (int col = 0; col < 9; ++col)
                addSlot(new Slot(playerInv, col + row * 9 + 9, PLAYER_INVENTORY_X + col * 18, PLAYER_INVENTORY_Y + row * 18));
        for (int col = 0; col < 9; ++col)
            addSlot(new Slot(playerInv, col, PLAYER_INVENTORY_X + col * 18, PLAYER_INVENTORY_Y + 58));

        addDataSlots(data);
    }

    public int getData(int index) {
        return data.get(index);
    }

    @Override
    public boolean stillValid(Player player) {
        // Checks that the block at the keg's position is still an auto keg and that the player is
        // within reach.
        return stillValid(access, player, BnBBlocks.AUTO_KEG.get());
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = slots.get(index);
        if (!slot.hasItem())
            return ItemStack.EMPTY;

        ItemStack stack = slot.getItem();
        ItemStack copy = stack.copy();
        boolean moved;
        // Stacks leaving the keg or upgrade slots go to the player inventory, filled from the end
        // (reverse = true).
        if (index < PLAYER_SLOTS_START) {
            moved = moveItemStackTo(stack, PLAYER_SLOTS_START, PLAYER_SLOTS_END, true);
        } else if (stack.getItem() instanceof BrewFilterItem) {
            moved = moveItemStackTo(stack, FILTER_SLOT_INDEX, FILTER_SLOT_INDEX + 1, false);
        } else if (AutoKegBlockEntity.isRegulator(stack)) {
            moved = moveItemStackTo(stack, REGULATOR_SLOT_INDEX, PLAYER_SLOTS_START, false);
        } else {
            moved = moveItemStackTo(stack, 0, FILTER_SLOT_INDEX, false);
        }
        // Returning EMPTY tells the caller nothing moved, which ends its repeated shift-click
        // loop.
        if (!moved)
            return ItemStack.EMPTY;

        // moveItemStackTo shrinks the stack in place, so an emptied stack clears the slot and a
        // partly moved one only marks it changed.
        if (stack.isEmpty())
            slot.setByPlayer(ItemStack.EMPTY);
        else
            slot.setChanged();
        slot.onTake(player, stack);
        return copy;
    }
}
