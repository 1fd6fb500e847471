// Stand-in for Minecraft.
package net.minecraft.core;

public enum Direction {
	/**
	 * DOWN and UP give toYRot 0 here; vanilla gives them 270.
	 */
	DOWN(0, -1, 0, 0), UP(0, 1, 0, 0), NORTH(0, 0, -1, 180), SOUTH(0, 0, 1, 0), WEST(-1, 0, 0, 90), EAST(1, 0, 0, 270);
	private final int stepX;
	private final int stepY;
	private final int stepZ;
	private final float yRot;
	Direction(int stepX, int stepY, int stepZ, float yRot) {
		this.stepX = stepX;
		this.stepY = stepY;
		this.stepZ = stepZ;
		this.yRot = yRot;
	}
	public int getStepX() { return stepX; }
	public int getStepY() { return stepY; }
	public int getStepZ() { return stepZ; }
	public float toYRot() { return yRot; }
	public Direction getOpposite() { return values()[ordinal() ^ 1]; }
	public static Direction fromYRot(double yRot) {
		return new Direction[] {SOUTH, WEST, NORTH, EAST}[Math.floorMod((int) Math.floor(yRot / 90.0 + 0.5), 4)];
	}
}
