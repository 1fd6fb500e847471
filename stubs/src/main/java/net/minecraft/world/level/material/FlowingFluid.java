// Stand-in for Minecraft.
package net.minecraft.world.level.material;

public abstract class FlowingFluid extends Fluid {
	public abstract Fluid getSource();
	public abstract Fluid getFlowing();
	public boolean isSame(Fluid other) { return other == getSource() || other == getFlowing(); }
}
