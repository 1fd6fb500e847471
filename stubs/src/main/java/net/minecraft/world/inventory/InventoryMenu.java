// Stand-in for Minecraft.
package net.minecraft.world.inventory;

import net.minecraft.resources.*;

public final class InventoryMenu {
	public static final ResourceLocation BLOCK_ATLAS = ResourceLocation.withDefaultNamespace("textures/atlas/blocks.png");
}
