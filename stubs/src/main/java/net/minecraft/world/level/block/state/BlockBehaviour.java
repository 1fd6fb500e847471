// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.*;

public abstract class BlockBehaviour {
	protected final Properties properties;
	protected BlockBehaviour(Properties properties) { this.properties = properties; }
	protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos,
			Player player, InteractionHand hand, BlockHitResult hitResult) {
		return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
	}
	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player,
			BlockHitResult hitResult) {
		return InteractionResult.PASS;
	}
	protected FluidState getFluidState(BlockState state) { return Fluids.EMPTY.defaultFluidState(); }
	public static class Properties {
		boolean replaceable;
		public static Properties of() { return new Properties(); }
		/**
		 * Copies only the replaceable flag, while Minecraft copies all properties.
		 */
		public static Properties ofFullCopy(BlockBehaviour block) { return block.properties.replaceable ? of().replaceable() : of(); }
		/**
		 * The sound type is ignored here.
		 */
		public Properties sound(SoundType soundType) { return this; }
		public Properties replaceable() {
			replaceable = true;
			return this;
		}
	}
}
