// Stand-in for Minecraft.
package net.minecraft.network;

import java.util.*;
import net.minecraft.core.*;

public class RegistryFriendlyByteBuf {
	/**
	 * Queues objects as written instead of turning them into bytes.
	 */
	private final Queue<Object> values = new ArrayDeque<>();
	public void writeValue(Object value) { values.add(value); }
	public <T> T readValue() {
		return (T) values.remove();
	}
	public RegistryFriendlyByteBuf writeBlockPos(BlockPos pos) {
		writeValue(pos);
		return this;
	}
	public BlockPos readBlockPos() { return readValue(); }
}
