// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.dispenser.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

public class DispenserBlock extends Block {
	public static final DirectionProperty FACING = DirectionProperty.create("facing");
	private static final Map<Item, DispenseItemBehavior> DISPENSER_REGISTRY = new HashMap<>();
	private static final DispenseItemBehavior DEFAULT_BEHAVIOR = new DefaultDispenseItemBehavior();
	public DispenserBlock(Properties properties) { super(properties); }
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(FACING);
	}
	public static void registerBehavior(ItemLike item, DispenseItemBehavior behavior) {
		DISPENSER_REGISTRY.put(item.asItem(), behavior);
	}
	/**
	 * Takes the stack and returns the rest; Minecraft's dispenseFrom picks a random slot from the
	 * block entity instead.
	 */
	public ItemStack dispenseFrom(Level level, BlockState state, BlockPos pos, ItemStack stack) {
		return DISPENSER_REGISTRY.getOrDefault(stack.getItem(), DEFAULT_BEHAVIOR).dispense(new BlockSource(level, pos, state), stack);
	}
}
