// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.core.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.*;

public class BucketItem extends Item implements DispensibleContainerItem {
	private final Fluid content;
	public BucketItem(Fluid content, Properties properties) {
		super(properties);
		this.content = content;
	}
	public Fluid getFluid() { return content; }
	public boolean emptyContents(Player player, Level level, BlockPos pos, BlockHitResult hitResult, ItemStack container) {
		// Only fills replaceable blocks; Minecraft also waterlogs blocks, evaporates water in hot
		// dimensions and plays a sound.
		if (content == Fluids.EMPTY || !level.getBlockState(pos).canBeReplaced()) return false;
		level.setBlock(pos, content.defaultFluidState().createLegacyBlock(), Block.UPDATE_ALL_IMMEDIATE);
		return true;
	}
}
