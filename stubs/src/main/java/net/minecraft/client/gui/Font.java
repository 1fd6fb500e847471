// Stand-in for Minecraft.
package net.minecraft.client.gui;

import net.minecraft.network.chat.*;

public class Font {
	/**
	 * Counts six pixels per character, where Minecraft sums each glyph's width.
	 */
	public int width(Component text) { return text.getString().length() * 6; }
}
