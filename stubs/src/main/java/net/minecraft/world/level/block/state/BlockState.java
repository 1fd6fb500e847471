// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.*;

public class BlockState {
	private final Block block;
	private final Map<Property<?>, Comparable<?>> values;
	public BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
		this.block = block;
		this.values = values;
	}
	public Block getBlock() { return block; }
	public boolean is(Block other) { return block == other; }
	public boolean isAir() { return block == Blocks.AIR; }
	public boolean canBeReplaced() { return block.properties.replaceable; }
	public FluidState getFluidState() { return block.getFluidState(this); }
	/**
	 * An absent property gives null, while Minecraft throws.
	 */
	public <T extends Comparable<T>> T getValue(Property<T> property) {
		return (T) values.get(property);
	}
	/**
	 * Accepts any property and builds a new, unequal state on each call; Minecraft validates and
	 * returns shared states.
	 */
	public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
		Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
		changed.put(property, value);
		return new BlockState(block, changed);
	}
	public ItemInteractionResult useItemOn(ItemStack stack, Level level, Player player, InteractionHand hand, BlockHitResult hit) {
		return block.useItemOn(stack, this, level, hit.getBlockPos(), player, hand, hit);
	}
	public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hit) {
		return block.useWithoutItem(this, level, hit.getBlockPos(), player, hit);
	}
}
