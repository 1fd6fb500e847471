// Stand-in for Brewin' and Chewin'.
package umpaz.brewinandchewin.common.block;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.nbt.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.phys.*;
import umpaz.brewinandchewin.common.block.entity.*;
import umpaz.brewinandchewin.common.registry.*;
import umpaz.brewinandchewin.neoforge.*;

public class KegBlock extends Block implements EntityBlock {
	public static final DirectionProperty FACING = DirectionProperty.create("facing", Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST);
	public KegBlock(Properties properties) { super(properties); }
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(FACING);
	}
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		return defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite());
	}
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return new KegBlockEntity(pos, state); }
	public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
		return level.isClientSide() || type != BrewinAndChewinNeoForge.KEG_ENTITY.get() ? null
				: (BlockEntityTicker<T>) (BlockEntityTicker<KegBlockEntity>) KegBlockEntity::fermentingTick;
	}
	protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos,
			Player player, InteractionHand hand, BlockHitResult hitResult) {
		if (stack.isEmpty() || !(level.getBlockEntity(pos) instanceof KegBlockEntity keg)) {
			return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
		}
		List<ItemStack> returned = keg.fluidExtract(stack, Integer.MAX_VALUE, false, player.isCreative());
		if (returned.isEmpty()) return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
		player.setItemInHand(hand, returned.get(0));
		returned.stream().skip(1).forEach(extra -> player.getInventory().add(extra));
		return ItemInteractionResult.sidedSuccess(level.isClientSide());
	}
	public BlockState playerWillDestroy(Level level, BlockPos pos, BlockState state, Player player) {
		if (!level.isClientSide() && level.getBlockEntity(pos) instanceof KegBlockEntity keg) {
			ItemStack drop = new ItemStack(this);
			drop.set(DataComponents.BLOCK_ENTITY_DATA, keg.writeDrink(new CompoundTag(), level.registryAccess()));
			popResource(level, pos, drop);
		}
		return state;
	}
}
