// Stand-in for Minecraft.
package net.minecraft.core.dispenser;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;

public record BlockSource(Level level, BlockPos pos, BlockState state) {}
