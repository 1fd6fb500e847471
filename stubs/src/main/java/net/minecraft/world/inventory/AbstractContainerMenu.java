// Stand-in for Minecraft.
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
			if (id < values.getCount()) values.set(id, value);
			id -= values.getCount();
		}
	}
	/**
	 * Only pushes data values to the remote menu; Minecraft also syncs slots and the carried
	 * stack.
	 */
	public void broadcastChanges() {
		int id = 0;
		for (ContainerData values : data) for (int i = 0; i < values.getCount(); i++) if (remote != null) remote.setData(id++, values.get(i));
	}
	public abstract ItemStack quickMoveStack(Player player, int index);
	public abstract boolean stillValid(Player player);
	protected static boolean stillValid(ContainerLevelAccess access, Player player, Block block) {
		return access.evaluate((level, pos) -> level.getBlockState(pos).is(block) && player.distanceToSqr(Vec3.atCenterOf(pos)) <= 64.0, true);
	}
	/**
	 * Only tries to add the carried stack; Minecraft drops it when the inventory is full.
	 */
	public void removed(Player player) {
		player.getInventory().add(carried);
		carried = ItemStack.EMPTY;
	}
	/**
	 * Only QUICK_MOVE does anything here; Minecraft also handles pickup, clone and throw.
	 */
	public void clicked(int slotId, int button, ClickType clickType, Player player) {
		ItemStack moved = clickType == ClickType.QUICK_MOVE ? quickMoveStack(player, slotId) : ItemStack.EMPTY;
		while (!moved.isEmpty() && ItemStack.isSameItem(slots.get(slotId).getItem(), moved)) moved = quickMoveStack(player, slotId);
	}
	protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
		boolean moved = false;
		for (int pass = 0; pass < 2; pass++) {
			for (int n = 0; n < end - start && !stack.isEmpty(); n++) {
				Slot slot = slots.get(reverse ? end - 1 - n : start + n);
				ItemStack target = slot.getItem();
				int room = slot.getMaxStackSize(stack) - target.getCount();
				if (pass == 0 && !target.isEmpty() && ItemStack.isSameItemSameComponents(stack, target) && room > 0) {
					target.grow(stack.split(room).getCount());
					moved = true;
				} else if (pass == 1 && target.isEmpty() && slot.mayPlace(stack)) {
					slot.setByPlayer(stack.split(room));
					return true;
				}
			}
		}
		return moved;
	}
}
