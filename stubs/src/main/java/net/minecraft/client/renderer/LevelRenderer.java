// Stand-in for Minecraft.
package net.minecraft.client.renderer;

import net.minecraft.core.*;
import net.minecraft.world.level.*;

public final class LevelRenderer {
	public static final int FULL_BRIGHT = 0xF000F0;
	public static int getLightColor(Level level, BlockPos pos) { return FULL_BRIGHT; }
}
