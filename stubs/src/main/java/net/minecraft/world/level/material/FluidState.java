// Stand-in for Minecraft.
package net.minecraft.world.level.material;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.level.block.state.*;

public final class FluidState {
	private final Fluid fluid;
	FluidState(Fluid fluid) { this.fluid = fluid; }
	public Fluid getType() { return fluid; }
	public boolean isEmpty() { return fluid == Fluids.EMPTY; }
	public boolean is(TagKey<Fluid> tag) {
		ResourceLocation id = BuiltInRegistries.FLUID.getKey(fluid);
		return id != null && tag.contains(id);
	}
	public BlockState createLegacyBlock() { return fluid.createLegacyBlock(this); }
}
