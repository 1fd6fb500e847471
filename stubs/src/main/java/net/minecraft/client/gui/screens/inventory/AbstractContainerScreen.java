// Stand-in for Minecraft.
package net.minecraft.client.gui.screens.inventory;

import java.util.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
	protected final T menu;
	protected int imageWidth = 176;
	protected int imageHeight = 166;
	protected int leftPos;
	protected int topPos;
	protected Slot hoveredSlot;
	protected AbstractContainerScreen(T menu, Inventory inventory, Component title) {
		super(title);
		this.menu = menu;
	}
	protected void init() {
		leftPos = (width - imageWidth) / 2;
		topPos = (height - imageHeight) / 2;
	}
	/**
	 * Draws no slots, items, labels or carried stack, all of which Minecraft renders; it only
	 * finds the hovered slot and shows its tooltip.
	 */
	public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
		renderBg(graphics, partialTick, mouseX, mouseY);
		super.render(graphics, mouseX, mouseY, partialTick);
		hoveredSlot = menu.slots.stream().filter(slot -> isHovering(slot.x, slot.y, 16, 16, mouseX, mouseY))
				.findFirst().orElse(null);
		renderTooltip(graphics, mouseX, mouseY);
	}
	protected abstract void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);
	protected void renderTooltip(GuiGraphics graphics, int mouseX, int mouseY) {
		if (menu.getCarried().isEmpty() && hoveredSlot != null && hoveredSlot.hasItem()) {
			graphics.renderComponentTooltip(font, getTooltipFromContainerItem(hoveredSlot.getItem()), mouseX, mouseY);
		}
	}
	protected List<Component> getTooltipFromContainerItem(ItemStack stack) {
		return stack.getTooltipLines(Item.TooltipContext.EMPTY, minecraft.player, TooltipFlag.NORMAL);
	}
	protected boolean isHovering(int x, int y, int width, int height, double mouseX, double mouseY) {
		return mouseX - leftPos >= x - 1 && mouseX - leftPos < x + width + 1 && mouseY - topPos >= y - 1 && mouseY - topPos < y + height + 1;
	}
}
