// Stand-in for Minecraft.
package net.minecraft.core.dispenser;

import net.minecraft.core.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;

public class DefaultDispenseItemBehavior implements DispenseItemBehavior {
	public final ItemStack dispense(BlockSource source, ItemStack stack) { return execute(source, stack); }
	protected ItemStack execute(BlockSource source, ItemStack stack) {
		spawnItem(source, stack.split(1));
		return stack;
	}
	protected ItemStack consumeWithRemainder(BlockSource source, ItemStack stack, ItemStack remainder) {
		stack.shrink(1);
		if (stack.isEmpty()) return remainder;
		spawnItem(source, remainder);
		return stack;
	}
	/**
	 * Pops the item into the facing block, where Minecraft shoots it out with sound and particles.
	 */
	private static void spawnItem(BlockSource source, ItemStack stack) {
		BlockPos front = source.pos().relative(source.state().getValue(DispenserBlock.FACING));
		Block.popResource(source.level(), front, stack);
	}
}
