// Stand-in of Minecraft's hit on a block face.
package net.minecraft.world.phys;

import net.minecraft.core.*;

public record BlockHitResult(Vec3 getLocation, Direction getDirection, BlockPos getBlockPos, boolean isInside) {}
