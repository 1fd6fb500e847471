// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.material.*;

public class LiquidBlock extends Block {
	public final FlowingFluid fluid;
	public LiquidBlock(FlowingFluid fluid, Properties properties) {
		super(properties);
		this.fluid = fluid;
	}
	/**
	 * Always the default state, while Minecraft reads the LEVEL property.
	 */
	protected FluidState getFluidState(BlockState state) { return fluid.defaultFluidState(); }
}
