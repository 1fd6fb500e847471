// Stand-in for Minecraft.
package net.minecraft.world.level.material;

import net.minecraft.core.registries.*;
import net.minecraft.tags.*;
import net.minecraft.world.level.block.state.*;

public record FluidState(Fluid fluid) {
	public boolean is(TagKey<Fluid> tag) { return tag.contains(BuiltInRegistries.FLUID.getKey(fluid)); }
	public BlockState createLegacyBlock() { return fluid.createLegacyBlock(this); }
}
