// Stand-in for Minecraft.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.network.chat.*;

public abstract class Screen {
	protected final Component title;
	protected Minecraft minecraft;
	protected Font font;
	public int width;
	public int height;
	private final List<AbstractWidget> renderables = new ArrayList<>();
	protected Screen(Component title) { this.title = title; }
	public void init(Minecraft minecraft, int width, int height) {
		this.minecraft = minecraft;
		this.font = minecraft.font;
		this.width = width;
		this.height = height;
		renderables.clear();
		init();
	}
	protected void init() {}
	protected <T extends AbstractWidget> T addRenderableWidget(T widget) {
		renderables.add(widget);
		return widget;
	}
	/**
	 * Draws only the widgets, where Minecraft's Screen draws the background first.
	 */
	public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
		renderables.forEach(widget -> widget.render(graphics, mouseX, mouseY, partialTick));
	}
	public boolean mouseClicked(double mouseX, double mouseY, int button) {
		return renderables.stream().anyMatch(widget -> widget.mouseClicked(mouseX, mouseY, button));
	}
}
