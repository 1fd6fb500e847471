/*
 * Extends the keg with two block state properties, both fixed at placement together with the
 * front: MOUNT for the side the keg hangs against, and ATTACHED for whether a block was there.
 * Placement keeps the keg's own FACING on floor and ceiling and turns wall kegs to face away from
 * the wall. The block entity is an AutoKegBlockEntity that ticks only on the server. A brew filter
 * in hand goes to it when none is installed, and an empty-handed use opens its menu.
 */
package com.brimelia.brewnbolts.block;

import com.brimelia.brewnbolts.block.entity.AutoKegBlockEntity;
import com.brimelia.brewnbolts.item.BrewFilterItem;
import com.brimelia.brewnbolts.registry.BnBBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;

import umpaz.brewinandchewin.common.block.KegBlock;

/**
 * A keg mounted on the face of another block, which it pushes its finished drink into.
 */
public class AutoKegBlock extends KegBlock {

    /** Faces the block the keg is mounted on. */
    public static final DirectionProperty MOUNT = DirectionProperty.create("mount");
    /** True when placed against a block. */
    public static final BooleanProperty ATTACHED = BooleanProperty.create("attached");

    public AutoKegBlock(Properties properties) {
        super(properties);
        // Default for states made outside placement: mounted on the block below and attached.
        registerDefaultState(defaultBlockState().setValue(MOUNT, Direction.DOWN).setValue(ATTACHED, true));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        // The keg's own properties, FACING among them, come from super; MOUNT and ATTACHED must be
        // added here, or setValue on them throws IllegalArgumentException.
        builder.add(MOUNT, ATTACHED);
    }

    /** The keg's front: away from a wall it hangs on, otherwise towards the player who placed it. */
    public static Direction getFront(BlockState state) {
        // Reads the stored FACING as it is; which way that points is decided in
        // getStateForPlacement.
        return state.getValue(FACING);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // The clicked face points out of the clicked block, so its opposite points back at it:
        // clicking the top of a block gives DOWN, and clicking a north face gives SOUTH.
        Direction mount = context.getClickedFace().getOpposite();
        BlockState state = super.getStateForPlacement(context);
        // On a wall, FACING becomes the clicked face, away from the wall; on floor and ceiling the
        // FACING from KegBlock's placement is kept.
        if (mount != Direction.UP && mount != Direction.DOWN) {
            state = state.setValue(FACING, context.getClickedFace());
        }
        // Checked before the keg exists: ATTACHED is false only if the block on the mount side is
        // air.
        boolean attached = !context.getLevel().getBlockState(context.getClickedPos().relative(mount)).isAir();
        return state.setValue(MOUNT, mount).setValue(ATTACHED, attached);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new AutoKegBlockEntity(pos, state);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // No ticker on the client or for any type but AUTO_KEG; that type check is what makes the
        // unchecked cast of autoKegTick to BlockEntityTicker<T> hold.
        return level.isClientSide() || type != BnBBlockEntityTypes.AUTO_KEG.get()
                ? null
                : (BlockEntityTicker<T>) (BlockEntityTicker<AutoKegBlockEntity>) AutoKegBlockEntity::autoKegTick;
    }

    /** A brew filter in hand is installed when the keg has none; anything else is poured as in a keg. */
    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos,
                                              Player player, InteractionHand hand, BlockHitResult hitResult) {
        // A filter held while one is already installed, or a missing auto keg entity, falls
        // through to the keg's own pouring.
        if (stack.getItem() instanceof BrewFilterItem
                && level.getBlockEntity(pos) instanceof AutoKegBlockEntity keg && !keg.hasFilter()) {
            keg.setFilter(stack);
            // Creative players keep the filter; anyone else loses one from the held stack.
            if (!player.isCreative()) {
                stack.shrink(1);
            }
            // sidedSuccess gives SUCCESS on the client, which swings the arm, and CONSUME on the
            // server.
            return ItemInteractionResult.sidedSuccess(level.isClientSide());
        }
        return super.useItemOn(stack, state, level, pos, player, hand, hitResult);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player,
                                               BlockHitResult hitResult) {
        if (player instanceof ServerPlayer serverPlayer && level.getBlockEntity(pos) instanceof AutoKegBlockEntity keg) {
            // Only the server player opens the menu; the written position lets the client-side
            // menu find the same keg.
            serverPlayer.openMenu(keg, buf -> buf.writeBlockPos(pos));
        }
        // Success is returned even when no auto keg entity was found, so no further use handling
        // runs for this click.
        return InteractionResult.sidedSuccess(level.isClientSide());
    }
}
