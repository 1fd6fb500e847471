// Stand-in for Minecraft.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.*;
import java.util.*;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;

/**
 * Draws nothing: each call appends a line of text to drawn.
 */
public class GuiGraphics {
	public final List<String> drawn = new ArrayList<>();
	private final PoseStack pose = new PoseStack();
	public PoseStack pose() { return pose; }
	public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height,
			int textureWidth, int textureHeight) {
		// Throws when the texture file is absent from the classpath, where Minecraft draws its
		// missing texture.
		if (GuiGraphics.class.getClassLoader().getResource("assets/" + texture.getNamespace() + "/" + texture.getPath()) == null) {
			throw new IllegalStateException("Missing texture " + texture);
		}
		drawn.add("blit " + texture + " at " + x + "," + y + " from " + (int) u + "," + (int) v + " size " + width + "x" + height);
	}
	public void blit(int x, int y, int blitOffset, int width, int height, TextureAtlasSprite sprite,
			float red, float green, float blue, float alpha) {
		drawn.add(String.format(Locale.ROOT, "sprite %s at %d,%d tint %.2f,%.2f,%.2f,%.2f",
				sprite.name(), x, y, red, green, blue, alpha));
	}
	public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
		drawn.add("text " + text.getString() + " at " + x + "," + y);
		return x + font.width(text);
	}
	public void renderFakeItem(ItemStack stack, int x, int y) { drawn.add("item " + stack + " at " + x + "," + y); }
	public void fill(int minX, int minY, int maxX, int maxY, int color) {
		drawn.add("fill " + minX + "," + minY + " to " + maxX + "," + maxY + " colour " + Integer.toHexString(color));
	}
	public void renderComponentTooltip(Font font, List<Component> lines, int x, int y) {
		drawn.add("tooltip " + lines.stream().map(Component::getString).toList());
	}
	/**
	 * Clips nothing, unlike Minecraft.
	 */
	public void enableScissor(int minX, int minY, int maxX, int maxY) {}
	public void disableScissor() {}
}
