// Stand-in for Minecraft.
package net.minecraft.sounds;

import net.minecraft.resources.*;

public final class SoundEvents {
	public static final SoundEvent BUCKET_EMPTY = new SoundEvent(ResourceLocation.withDefaultNamespace("item.bucket.empty"));
}
