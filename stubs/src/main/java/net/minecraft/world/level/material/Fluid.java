// Stand-in for Minecraft.
package net.minecraft.world.level.material;

import net.minecraft.world.item.*;
import net.minecraft.world.level.block.state.*;
import net.neoforged.neoforge.fluids.*;

public abstract class Fluid {
	private final FluidState defaultState = new FluidState(this);
	public FluidState defaultFluidState() { return defaultState; }
	public abstract Item getBucket();
	protected abstract BlockState createLegacyBlock(FluidState state);
	public abstract FluidType getFluidType();
	public boolean isSame(Fluid other) { return other == this; }
}
