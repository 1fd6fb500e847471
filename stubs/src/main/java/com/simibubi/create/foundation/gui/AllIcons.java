// Stand-in for Create.
package com.simibubi.create.foundation.gui;

import net.minecraft.client.gui.*;

public enum AllIcons {
	I_CONFIRM, I_DISABLE, I_TRASH;
	/**
	 * Only appends a line to the drawn list, where Create draws the icon.
	 */
	public void render(GuiGraphics graphics, int x, int y) {
		graphics.drawn.add("icon " + name() + " at " + x + "," + y);
	}
}
