// Stand-in for Minecraft.
package net.minecraft.core.component;

import com.mojang.serialization.*;
import net.minecraft.network.codec.*;

public final class DataComponentType<T> {
	public static <T> Builder<T> builder() { return new Builder<>(); }
	public static final class Builder<T> {
		/**
		 * Drops the codec, where Minecraft keeps it.
		 */
		public Builder<T> persistent(Codec<T> codec) { return this; }
		public Builder<T> networkSynchronized(StreamCodec<?, T> codec) { return this; }
		public DataComponentType<T> build() { return new DataComponentType<>(); }
	}
}
