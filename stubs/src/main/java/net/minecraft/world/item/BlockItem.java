// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.world.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public class BlockItem extends Item {
	private final Block block;
	public BlockItem(Block block, Properties properties) {
		super(properties);
		this.block = block;
		BY_BLOCK.put(block, this);
	}
	public InteractionResult place(BlockPlaceContext context) {
		Level level = context.getLevel();
		BlockPos pos = context.getClickedPos();
		BlockState state = block.getStateForPlacement(context);
		// Checks only that the target is replaceable; Minecraft also checks survival and entity
		// collisions, and plays a sound.
		if (state == null || !level.getBlockState(pos).canBeReplaced()) return InteractionResult.FAIL;
		level.setBlock(pos, state, Block.UPDATE_ALL);
		ItemStack stack = context.getItemInHand();
		CompoundTag data = stack.get(DataComponents.BLOCK_ENTITY_DATA);
		BlockEntity blockEntity = level.getBlockEntity(pos);
		if (data != null && blockEntity != null
				&& data.getString("id").equals(String.valueOf(BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(blockEntity.getType())))) {
			blockEntity.loadWithComponents(data, level.registryAccess());
		}
		if (context.getPlayer() == null || !context.getPlayer().isCreative()) stack.shrink(1);
		return InteractionResult.sidedSuccess(level.isClientSide());
	}
}
