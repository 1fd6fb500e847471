// Stand-in for Minecraft.
package net.minecraft.world.item.component;

import com.mojang.serialization.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.world.item.*;

public final class ItemContainerContents {
	public static final ItemContainerContents EMPTY = new ItemContainerContents(List.of());
	public static final Codec<ItemContainerContents> CODEC = Codec.of();
	/**
	 * Passes the same object through rather than encoding it, so both sides share one instance.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, ItemContainerContents> STREAM_CODEC = StreamCodec.ofValue(contents -> contents);
	private final List<ItemStack> items;
	private ItemContainerContents(List<ItemStack> items) { this.items = items; }
	public static ItemContainerContents fromItems(List<ItemStack> items) {
		return new ItemContainerContents(items.stream().map(ItemStack::copy).toList());
	}
	public void copyInto(NonNullList<ItemStack> target) {
		for (int i = 0; i < Math.min(items.size(), target.size()); i++) target.set(i, items.get(i).copy());
	}
}
