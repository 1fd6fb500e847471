// Stand-in for Create.
package com.simibubi.create.foundation.gui;

import net.minecraft.client.gui.*;

public enum AllGuiTextures {
	PLAYER_INVENTORY(176, 108);
	private final int width;
	private final int height;
	AllGuiTextures(int width, int height) {
		this.width = width;
		this.height = height;
	}
	public int getWidth() { return width; }
	public int getHeight() { return height; }
	/**
	 * Only appends a line to the drawn list of the stub GuiGraphics, where Create draws the
	 * texture.
	 */
	public void render(GuiGraphics graphics, int x, int y) {
		graphics.drawn.add("create:" + name() + " at " + x + "," + y);
	}
}
