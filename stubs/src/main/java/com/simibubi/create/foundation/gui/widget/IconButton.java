// Stand-in for Create.
package com.simibubi.create.foundation.gui.widget;

import com.simibubi.create.foundation.gui.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.network.chat.*;

public class IconButton extends AbstractWidget {
	private final AllIcons icon;
	private Runnable callback = () -> {};
	public IconButton(int x, int y, AllIcons icon) {
		super(x, y, 18, 18, Component.literal(""));
		this.icon = icon;
	}
	public IconButton withCallback(Runnable callback) {
		this.callback = callback;
		return this;
	}
	/**
	 * Ignores the text, where Create keeps it as the hover tooltip.
	 */
	public void setToolTip(Component text) {}
	protected void renderWidget(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { icon.render(graphics, x + 1, y + 1); }
	public void onClick(double mouseX, double mouseY) { callback.run(); }
}
