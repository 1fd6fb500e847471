// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;

public class Block extends BlockBehaviour implements ItemLike {
	public static final int UPDATE_ALL = 3;
	public static final int UPDATE_ALL_IMMEDIATE = 11;
	protected final StateDefinition<Block, BlockState> stateDefinition;
	private BlockState defaultState;
	public Block(BlockBehaviour.Properties properties) {
		super(properties);
		StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
		createBlockStateDefinition(builder);
		this.stateDefinition = builder.create();
		this.defaultState = stateDefinition.any();
	}
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {}
	protected final void registerDefaultState(BlockState state) { this.defaultState = state; }
	public final BlockState defaultBlockState() { return defaultState; }
	public BlockState getStateForPlacement(BlockPlaceContext context) { return defaultBlockState(); }
	public BlockState playerWillDestroy(Level level, BlockPos pos, BlockState state, Player player) { return state; }
	/**
	 * Always spawns at the exact centre, even for an empty stack or on the client; Minecraft skips
	 * those cases and offsets the drop randomly.
	 */
	public static void popResource(Level level, BlockPos pos, ItemStack stack) {
		level.addFreshEntity(new ItemEntity(level, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, stack));
	}
	public Item asItem() { return Item.BY_BLOCK.getOrDefault(this, Items.AIR); }
}
