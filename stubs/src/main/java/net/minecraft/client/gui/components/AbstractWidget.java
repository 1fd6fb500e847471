// Stand-in for Minecraft.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.*;
import net.minecraft.network.chat.*;

public abstract class AbstractWidget {
	protected int x;
	protected int y;
	protected final int width;
	protected final int height;
	protected AbstractWidget(int x, int y, int width, int height, Component message) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
	public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
		renderWidget(graphics, mouseX, mouseY, partialTick);
	}
	protected abstract void renderWidget(GuiGraphics graphics, int mouseX, int mouseY, float partialTick);
	/**
	 * Takes any button, where Minecraft also requires an active, visible widget and a valid
	 * button.
	 */
	public boolean mouseClicked(double mouseX, double mouseY, int button) {
		if (mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height) {
			onClick(mouseX, mouseY);
			return true;
		}
		return false;
	}
	public void onClick(double mouseX, double mouseY) {}
}
