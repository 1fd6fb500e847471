// Stand-in of Minecraft's potions (the water bottle's).
package net.minecraft.world.item.alchemy;

import net.minecraft.core.*;

public final class Potions {
    public static final Holder<Potion> WATER = Holder.direct(new Potion("water"));

    private Potions() {}
}
