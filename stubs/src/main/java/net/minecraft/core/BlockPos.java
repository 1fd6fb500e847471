// Stand-in for Minecraft.
package net.minecraft.core;

import net.minecraft.world.phys.*;

public record BlockPos(int getX, int getY, int getZ) {
	public static BlockPos containing(Vec3 position) {
		return new BlockPos((int) Math.floor(position.x()), (int) Math.floor(position.y()), (int) Math.floor(position.z()));
	}
	public BlockPos relative(Direction direction) {
		return new BlockPos(getX + direction.getStepX(), getY + direction.getStepY(), getZ + direction.getStepZ());
	}
	public BlockPos above() { return relative(Direction.UP); }
}
