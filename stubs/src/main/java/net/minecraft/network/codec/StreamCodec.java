// Stand-in for Minecraft.
package net.minecraft.network.codec;

import java.util.function.*;
import net.minecraft.network.*;

public interface StreamCodec<B, V> {
	void encode(B buffer, V value);
	V decode(B buffer);
	static <V> StreamCodec<RegistryFriendlyByteBuf, V> ofValue(UnaryOperator<V> copy) {
		return new StreamCodec<>() {
			public void encode(RegistryFriendlyByteBuf buffer, V value) { buffer.writeValue(copy.apply(value)); }
			public V decode(RegistryFriendlyByteBuf buffer) { return copy.apply(buffer.readValue()); }
		};
	}
}
