// Stand-in for Minecraft: placing against the clicked face, looking one way.
package net.minecraft.world.item.context;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public record BlockPlaceContext(Level getLevel, Player getPlayer, InteractionHand hand, ItemStack getItemInHand, BlockHitResult hit) {
	public Direction getClickedFace() { return hit.getDirection(); }
	/**
	 * Always one block off the clicked face; Minecraft keeps the clicked block when it is
	 * replaceable.
	 */
	public BlockPos getClickedPos() { return hit.getBlockPos().relative(hit.getDirection()); }
	public Direction getHorizontalDirection() { return getPlayer == null ? Direction.NORTH : Direction.fromYRot(getPlayer.getYRot()); }
}
