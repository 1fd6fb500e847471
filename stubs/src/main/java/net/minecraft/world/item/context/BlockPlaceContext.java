// Stand-in for Minecraft.
package net.minecraft.world.item.context;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public class BlockPlaceContext {
	private final Level level;
	private final Player player;
	private final ItemStack stack;
	private final BlockHitResult hit;
	public BlockPlaceContext(Level level, Player player, InteractionHand hand, ItemStack stack, BlockHitResult hit) {
		this.level = level;
		this.player = player;
		this.stack = stack;
		this.hit = hit;
	}
	public Level getLevel() { return level; }
	public Player getPlayer() { return player; }
	public ItemStack getItemInHand() { return stack; }
	public Direction getClickedFace() { return hit.getDirection(); }
	public BlockPos getClickedPos() { return hit.getBlockPos().relative(hit.getDirection()); }
	public Direction getHorizontalDirection() {
		return player == null ? Direction.NORTH : Direction.fromYRot(player.getYRot());
	}
}
