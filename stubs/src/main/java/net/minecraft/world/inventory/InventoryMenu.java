// Stand-in of Minecraft's player inventory menu (its block atlas id).
package net.minecraft.world.inventory;

import net.minecraft.resources.*;

public final class InventoryMenu {
    public static final ResourceLocation BLOCK_ATLAS = ResourceLocation.withDefaultNamespace("textures/atlas/blocks.png");

    private InventoryMenu() {}
}
