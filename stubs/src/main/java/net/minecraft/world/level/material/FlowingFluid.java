// Stand-in of Minecraft's flowing fluid: a source and a flowing variant that count as the same fluid.
package net.minecraft.world.level.material;

public abstract class FlowingFluid extends Fluid {
    public abstract Fluid getSource();

    public abstract Fluid getFlowing();

    @Override
    public boolean isSame(Fluid other) { return other == getSource() || other == getFlowing(); }
}
