// Stand-in for Minecraft.
package net.minecraft.client.renderer;

import net.minecraft.core.*;
import net.minecraft.world.level.*;

public final class LevelRenderer {
	/** No lighting here: every place is fully lit. */
	public static int getLightColor(Level level, BlockPos pos) { return 0xF000F0; }
}
