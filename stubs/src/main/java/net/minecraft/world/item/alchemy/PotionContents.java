// Stand-in for Minecraft.
package net.minecraft.world.item.alchemy;

import java.util.*;
import net.minecraft.core.*;

/**
 * Keeps only the potion; no custom color or effects.
 */
public record PotionContents(Optional<Holder<Potion>> potion) {
	public PotionContents(Holder<Potion> potion) { this(Optional.of(potion)); }
	public boolean is(Holder<Potion> other) { return potion.isPresent() && potion.get() == other; }
}
