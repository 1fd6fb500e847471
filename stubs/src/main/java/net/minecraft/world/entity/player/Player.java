// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import net.minecraft.client.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class Player extends LivingEntity {
	private final Inventory inventory = new Inventory(this);
	public AbstractContainerMenu containerMenu;
	public ServerPlayer server;
	private boolean shiftKeyDown;
	public Player(Level level) { super(level); }
	public Inventory getInventory() { return inventory; }
	public ItemStack getItemInHand(InteractionHand hand) {
		return hand == InteractionHand.MAIN_HAND ? inventory.getSelected() : inventory.offhand;
	}
	public void setItemInHand(InteractionHand hand, ItemStack stack) {
		if (hand == InteractionHand.MAIN_HAND) inventory.items.set(inventory.selected, stack);
		else inventory.offhand = stack;
	}
	public ItemStack getMainHandItem() { return getItemInHand(InteractionHand.MAIN_HAND); }
	public float getEyeHeight() { return 1.62F; }
	public boolean isShiftKeyDown() { return shiftKeyDown; }
	public void setShiftKeyDown(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }
	/** Players here play in survival mode. */
	public boolean isCreative() { return false; }
	/**
	 * On the client it also clears the screen and closes the linked server player's menu directly,
	 * where Minecraft sends a packet.
	 */
	public void closeContainer() {
		if (containerMenu != null) {
			containerMenu.removed(this);
			containerMenu = null;
		}
		if (level().isClientSide()) {
			Minecraft.getInstance().screen = null;
			if (server != null) server.closeContainer();
		}
	}
}
