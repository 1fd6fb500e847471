// Stand-in for Minecraft.
package net.minecraft.client;

import java.util.function.*;
import net.minecraft.client.color.item.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.player.*;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public Player player;
	public Screen screen;
	public final Font font = new Font();
	private final ItemColors itemColors = new ItemColors();
	public static Minecraft getInstance() { return INSTANCE; }
	public void setScreen(Screen screen) {
		this.screen = screen;
		// Uses a fixed 427 by 240 size, where Minecraft takes it from the game window.
		if (screen != null) screen.init(this, 427, 240);
	}
	public ItemColors getItemColors() { return itemColors; }
	public Function<ResourceLocation, TextureAtlasSprite> getTextureAtlas(ResourceLocation atlas) {
		return TextureAtlasSprite::new;
	}
}
