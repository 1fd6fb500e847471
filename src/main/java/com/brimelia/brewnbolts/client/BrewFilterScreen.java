/*
 * Screen for the brew filter menu: draws a fixed background image, the player inventory and a
 * centred title, and adds reset and confirm buttons. Reset clears the menu's contents on the
 * client and calls sendClearPacket; confirm closes the container. Empty ghost slots, those from
 * ghostSlotIndex(0) onward, get a name and hint tooltip that tells the fluid slot apart from
 * ingredient slots. Every other hover falls back to the default tooltip.
 */
package com.brimelia.brewnbolts.client;

import com.simibubi.create.foundation.gui.AllGuiTextures;
import com.simibubi.create.foundation.gui.AllIcons;
import com.simibubi.create.foundation.gui.menu.AbstractSimiContainerScreen;
import com.simibubi.create.foundation.gui.widget.IconButton;
import com.brimelia.brewnbolts.CreateBrewNBolts;
import com.brimelia.brewnbolts.item.BrewFilterItem;
import com.brimelia.brewnbolts.menu.BrewFilterMenu;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class BrewFilterScreen extends AbstractSimiContainerScreen<BrewFilterMenu> {

	private static final ResourceLocation BACKGROUND = CreateBrewNBolts.id("textures/gui/brew_filter.png");

	private static final int BACKGROUND_WIDTH = 186;
	private static final int BACKGROUND_HEIGHT = 76;
	/**
	 * Title and inventory are centred on this 178-pixel width rather than the full 186-pixel
	 * image.
	 */
	private static final int PANEL_WIDTH = 178;

	private static final int CONFIRM_X = 153;
	private static final int CONFIRM_Y = 52;
	/**
	 * Reset shares the confirm button's row, 29 pixels to its left.
	 */
	private static final int RESET_X = 124;

	private static final int TITLE_COLOR = 0x592424;

	public BrewFilterScreen(BrewFilterMenu menu, Inventory inventory, Component title) {
		super(menu, inventory, title);
	}

	@Override
	protected void init() {
		setWindowSize(BACKGROUND_WIDTH, BACKGROUND_HEIGHT + 4 + AllGuiTextures.PLAYER_INVENTORY.getHeight());
		super.init();
		int x = leftPos;
		int y = topPos;

		IconButton reset = new IconButton(x + RESET_X, y + CONFIRM_Y, AllIcons.I_TRASH);
		reset.withCallback(() -> {
			// The local clear updates the screen right away, and the packet carries the same clear
			// to the other side.
			menu.clearContents();
			menu.sendClearPacket();
		});
		reset.setToolTip(Component.translatable("gui.brewnbolts.brew_filter.reset"));

		IconButton confirm = new IconButton(x + CONFIRM_X, y + CONFIRM_Y, AllIcons.I_CONFIRM);
		confirm.withCallback(() -> minecraft.player.closeContainer());
		confirm.setToolTip(Component.translatable("gui.brewnbolts.brew_filter.confirm"));

		addRenderableWidgets(reset, confirm);
	}

	@Override
	protected void renderBg(GuiGraphics graphics, float partialTicks, int mouseX, int mouseY) {
		int inventoryX = leftPos + (PANEL_WIDTH - AllGuiTextures.PLAYER_INVENTORY.getWidth()) / 2;
		renderPlayerInventory(graphics, inventoryX, topPos + BACKGROUND_HEIGHT + 4);
		// The image is drawn whole, with the texture size equal to the drawn size, so u and v
		// start at 0.
		graphics.blit(BACKGROUND, leftPos, topPos, 0, 0, BACKGROUND_WIDTH, BACKGROUND_HEIGHT,
			BACKGROUND_WIDTH, BACKGROUND_HEIGHT);
		graphics.drawString(font, title, leftPos + (PANEL_WIDTH - font.width(title)) / 2, topPos + 4, TITLE_COLOR, false);
	}

	@Override
	protected void renderTooltip(GuiGraphics graphics, int mouseX, int mouseY) {
		// The default tooltip covers a held cursor item, no hovered slot, a filled slot, or any
		// slot below the first ghost index.
		if (!menu.getCarried().isEmpty() || hoveredSlot == null || hoveredSlot.hasItem()
			|| hoveredSlot.index < BrewFilterMenu.ghostSlotIndex(0)) {
			super.renderTooltip(graphics, mouseX, mouseY);
			return;
		}

		// Ghost slot 4 is the base fluid; the others are ingredients.
		boolean fluid = hoveredSlot.index == BrewFilterMenu.ghostSlotIndex(BrewFilterItem.FLUID_SLOT);
		// The hint line's key is the slot key plus ".hint", shown in grey under the name.
		String key = fluid ? "gui.brewnbolts.brew_filter.fluid_slot" : "gui.brewnbolts.brew_filter.ingredient_slot";
		graphics.renderComponentTooltip(font, List.of(
			Component.translatable(key),
			Component.translatable(key + ".hint").withStyle(ChatFormatting.GRAY)
		), mouseX, mouseY);
	}

}
