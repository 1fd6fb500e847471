// Stand-in for Minecraft (Mojang's libraries).
package com.mojang.blaze3d.systems;

public final class RenderSystem {
	public static void enableBlend() {}
	public static void disableBlend() {}
}
