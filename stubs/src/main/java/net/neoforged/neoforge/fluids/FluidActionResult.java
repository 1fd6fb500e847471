// Stand-in for NeoForge.
package net.neoforged.neoforge.fluids;

import net.minecraft.world.item.*;

public record FluidActionResult(boolean isSuccess, ItemStack getResult) {
	public static final FluidActionResult FAILURE = new FluidActionResult(false, ItemStack.EMPTY);
	public FluidActionResult(ItemStack result) { this(true, result); }
}
