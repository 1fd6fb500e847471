// Stand-in for NeoForge.
package net.neoforged.neoforge.fluids;

import java.util.function.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.material.*;

public abstract class BaseFlowingFluid extends FlowingFluid {
	private final Supplier<? extends FluidType> fluidType;
	private final Supplier<? extends Fluid> source;
	private final Supplier<? extends Fluid> flowing;
	private final Supplier<? extends Item> bucket;
	private final Supplier<? extends LiquidBlock> block;
	protected BaseFlowingFluid(Properties properties) {
		this.fluidType = properties.fluidType;
		this.source = properties.source;
		this.flowing = properties.flowing;
		this.bucket = properties.bucket;
		this.block = properties.block;
	}
	public FluidType getFluidType() { return fluidType.get(); }
	public Fluid getSource() { return source.get(); }
	public Fluid getFlowing() { return flowing.get(); }
	public Item getBucket() { return bucket == null ? Items.AIR : bucket.get(); }
	/**
	 * Returns the block's default state without setting its LEVEL from the fluid state, unlike
	 * NeoForge, which sets LiquidBlock.LEVEL from getLegacyLevel(state).
	 */
	protected BlockState createLegacyBlock(FluidState state) {
		return block == null ? Blocks.AIR.defaultBlockState() : block.get().defaultBlockState();
	}
	public static class Source extends BaseFlowingFluid {
		public Source(Properties properties) { super(properties); }
	}
	/**
	 * Adds no LEVEL property to the state definition in this stub, whereas NeoForge's Flowing
	 * declares it and reads the fluid amount from it.
	 */
	public static class Flowing extends BaseFlowingFluid {
		public Flowing(Properties properties) { super(properties); }
	}
	public static class Properties {
		private final Supplier<? extends FluidType> fluidType;
		private final Supplier<? extends Fluid> source;
		private final Supplier<? extends Fluid> flowing;
		private Supplier<? extends Item> bucket;
		private Supplier<? extends LiquidBlock> block;
		public Properties(Supplier<? extends FluidType> fluidType, Supplier<? extends Fluid> source, Supplier<? extends Fluid> flowing) {
			this.fluidType = fluidType;
			this.source = source;
			this.flowing = flowing;
		}
		public Properties bucket(Supplier<? extends Item> bucket) {
			this.bucket = bucket;
			return this;
		}
		public Properties block(Supplier<? extends LiquidBlock> block) {
			this.block = block;
			return this;
		}
	}
}
