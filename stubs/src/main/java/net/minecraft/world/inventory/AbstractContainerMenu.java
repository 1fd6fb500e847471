// Stand-in of Minecraft's menu: slots in the order added, the carried stack, clicks, quick moves, moving stacks
// between slot ranges, and data values that broadcastChanges sends to the client's twin of the menu.
package net.minecraft.world.inventory;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> slots = NonNullList.create();
    public final int containerId;
    public AbstractContainerMenu remote;
    private final MenuType<?> menuType;
    private final List<ContainerData> data = new ArrayList<>();
    private ItemStack carried = ItemStack.EMPTY;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    @SuppressWarnings("unchecked")
    public <T extends AbstractContainerMenu> MenuType<T> getType() { return (MenuType<T>) menuType; }

    protected Slot addSlot(Slot slot) {
        slot.index = slots.size();
        slots.add(slot);
        return slot;
    }

    protected void addDataSlots(ContainerData values) { data.add(values); }

    public Slot getSlot(int index) { return slots.get(index); }

    public ItemStack getCarried() { return carried; }

    public void setCarried(ItemStack stack) { carried = stack; }

    public void setData(int id, int value) {
        for (ContainerData values : data) {
            if (id < values.getCount()) {
                values.set(id, value);
                return;
            }
            id -= values.getCount();
        }
    }

    public void broadcastChanges() {
        int id = 0;
        for (ContainerData values : data) {
            for (int i = 0; i < values.getCount(); i++, id++) {
                if (remote != null) remote.setData(id, values.get(i));
            }
        }
    }

    public abstract ItemStack quickMoveStack(Player player, int index);

    public abstract boolean stillValid(Player player);

    protected static boolean stillValid(ContainerLevelAccess access, Player player, Block block) {
        return access.evaluate((level, pos) -> level.getBlockState(pos).is(block)
                && player.distanceToSqr(Vec3.atCenterOf(pos)) <= 64.0, true);
    }

    public void removed(Player player) {
        if (!carried.isEmpty()) {
            player.getInventory().add(carried);
            carried = ItemStack.EMPTY;
        }
    }

    public void clicked(int slotId, int button, ClickType clickType, Player player) {
        if (slotId < 0) return;
        Slot slot = slots.get(slotId);
        if (clickType == ClickType.QUICK_MOVE) {
            ItemStack moved = quickMoveStack(player, slotId);
            while (!moved.isEmpty() && ItemStack.isSameItem(slot.getItem(), moved)) {
                moved = quickMoveStack(player, slotId);
            }
        } else if (clickType == ClickType.CLONE) {
            if (player.isCreative() && carried.isEmpty() && slot.hasItem()) {
                carried = slot.getItem().copyWithCount(slot.getItem().getMaxStackSize());
            }
        } else if (clickType == ClickType.PICKUP) {
            pickup(slot, button, player);
        }
    }

    private void pickup(Slot slot, int button, Player player) {
        ItemStack inSlot = slot.getItem();
        if (carried.isEmpty()) {
            if (!inSlot.isEmpty()) {
                carried = slot.remove(button == 0 ? inSlot.getCount() : (inSlot.getCount() + 1) / 2);
                slot.onTake(player, carried);
            }
        } else if (slot.mayPlace(carried)) {
            if (inSlot.isEmpty() || ItemStack.isSameItemSameComponents(inSlot, carried)) {
                int moved = Math.min(button == 0 ? carried.getCount() : 1, slot.getMaxStackSize(carried) - inSlot.getCount());
                if (inSlot.isEmpty()) {
                    slot.setByPlayer(carried.split(moved));
                } else {
                    inSlot.grow(moved);
                    carried.shrink(moved);
                    slot.setChanged();
                }
            } else if (carried.getCount() <= slot.getMaxStackSize(carried)) {
                slot.setByPlayer(carried);
                carried = inSlot;
            }
        }
    }

    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2 && !stack.isEmpty(); pass++) {
            for (int n = 0; n < end - start && !stack.isEmpty(); n++) {
                Slot slot = slots.get(reverse ? end - 1 - n : start + n);
                ItemStack target = slot.getItem();
                int max = slot.getMaxStackSize(stack);
                if (pass == 0 && !target.isEmpty() && ItemStack.isSameItemSameComponents(stack, target)
                        && target.getCount() < max) {
                    int added = Math.min(stack.getCount(), max - target.getCount());
                    target.grow(added);
                    stack.shrink(added);
                    slot.setChanged();
                    moved = true;
                } else if (pass == 1 && target.isEmpty() && slot.mayPlace(stack)) {
                    slot.setByPlayer(stack.split(Math.min(stack.getCount(), max)));
                    slot.setChanged();
                    return true;
                }
            }
        }
        return moved;
    }
}
