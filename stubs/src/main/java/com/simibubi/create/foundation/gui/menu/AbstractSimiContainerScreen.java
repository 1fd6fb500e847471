// Stand-in for Create.
package com.simibubi.create.foundation.gui.menu;

import com.simibubi.create.foundation.gui.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.gui.screens.inventory.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;

public abstract class AbstractSimiContainerScreen<T extends AbstractContainerMenu> extends AbstractContainerScreen<T> {
	protected AbstractSimiContainerScreen(T menu, Inventory inventory, Component title) {
		super(menu, inventory, title);
	}
	protected void setWindowSize(int width, int height) {
		imageWidth = width;
		imageHeight = height;
	}
	protected void addRenderableWidgets(AbstractWidget... widgets) {
		for (AbstractWidget widget : widgets) addRenderableWidget(widget);
	}
	protected void renderPlayerInventory(GuiGraphics graphics, int x, int y) {
		AllGuiTextures.PLAYER_INVENTORY.render(graphics, x, y);
	}
}
