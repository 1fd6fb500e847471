// Stand-in of Minecraft's item-like (items, blocks, holders of either).
package net.minecraft.world.level;

import net.minecraft.world.item.*;

public interface ItemLike {
    Item asItem();
}
