// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public abstract class Entity {
	public int tickCount;
	private final Level level;
	private Vec3 position = new Vec3(0, 0, 0);
	private float yRot;
	protected Entity(Level level) { this.level = level; }
	public Level level() { return level; }
	public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }
	public BlockPos blockPosition() { return BlockPos.containing(position); }
	/**
	 * Fixed at zero here; Minecraft derives eye height from the entity's size and pose.
	 */
	public float getEyeHeight() { return 0; }
	public Vec3 getEyePosition() { return new Vec3(position.x(), position.y() + getEyeHeight(), position.z()); }
	public void setYRot(float yRot) { this.yRot = yRot; }
	public float getYRot() { return yRot; }
	public double distanceToSqr(Vec3 point) { return position.distanceToSqr(point); }
	public boolean isSpectator() { return false; }
	public void tick() { tickCount++; }
}
