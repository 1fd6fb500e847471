// Stand-in of Minecraft's dispense behaviour.
package net.minecraft.core.dispenser;

import net.minecraft.world.item.*;

public interface DispenseItemBehavior {
    ItemStack dispense(BlockSource source, ItemStack stack);
}
