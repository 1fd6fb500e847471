// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.network.*;
import net.minecraft.network.chat.*;
import net.minecraft.network.codec.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack((ItemLike) null, 0);
	/**
	 * Passes a copy through instead of writing bytes, unlike Minecraft's codec.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, ItemStack> STREAM_CODEC = StreamCodec.ofValue(ItemStack::copy);
	private final Item item;
	private int count;
	/**
	 * Holds only components set on this stack; Minecraft's stack also exposes the item's default
	 * components, which get returns null for here.
	 */
	private final Map<DataComponentType<?>, Object> components = new HashMap<>();
	public ItemStack(ItemLike item) { this(item, 1); }
	public ItemStack(ItemLike item, int count) {
		this.item = item == null ? null : item.asItem();
		this.count = count;
	}
	public boolean isEmpty() { return item == null || item == Items.AIR || count <= 0; }
	public Item getItem() { return isEmpty() ? Items.AIR : item; }
	public boolean is(Item other) { return getItem() == other; }
	public int getCount() { return isEmpty() ? 0 : count; }
	public void grow(int amount) { count += amount; }
	public void shrink(int amount) { count -= amount; }
	public int getMaxStackSize() { return getItem().getMaxStackSize(); }
	public ItemStack split(int amount) {
		ItemStack taken = copyWithCount(Math.min(amount, getCount()));
		shrink(taken.getCount());
		return taken;
	}
	public ItemStack copy() { return copyWithCount(count); }
	public ItemStack copyWithCount(int newCount) {
		if (isEmpty()) return EMPTY;
		ItemStack copy = new ItemStack(item, newCount);
		copy.components.putAll(components);
		return copy;
	}
	public <T> T get(DataComponentType<? extends T> type) { return (T) components.get(type); }
	public <T> void set(DataComponentType<? super T> type, T value) { components.put(type, value); }
	public <T> T getOrDefault(Supplier<? extends DataComponentType<? extends T>> type, T fallback) {
		T value = get(type.get());
		return value != null ? value : fallback;
	}
	public <T> void set(Supplier<? extends DataComponentType<? super T>> type, T value) { set(type.get(), value); }
	public void remove(Supplier<? extends DataComponentType<?>> type) { components.remove(type.get()); }
	public Component getHoverName() { return getItem().getName(this); }
	public List<Component> getTooltipLines(Item.TooltipContext context, Player player, TooltipFlag flag) {
		List<Component> lines = new ArrayList<>();
		lines.add(getHoverName());
		getItem().appendHoverText(this, context, lines, flag);
		return lines;
	}
	public static boolean isSameItem(ItemStack first, ItemStack second) { return first.is(second.getItem()); }
	public static boolean isSameItemSameComponents(ItemStack first, ItemStack second) {
		return isSameItem(first, second) && (first.isEmpty() || first.components.equals(second.components));
	}
	/**
	 * Stores the component map as a plain Java value in the tag, where Minecraft encodes each
	 * component with its codec.
	 */
	public CompoundTag save(HolderLookup.Provider provider) {
		CompoundTag tag = new CompoundTag();
		tag.putString("id", BuiltInRegistries.ITEM.getKey(getItem()).toString());
		tag.putInt("count", getCount());
		tag.putValue("components", new HashMap<>(components));
		return tag;
	}
	public static ItemStack parseOptional(HolderLookup.Provider provider, CompoundTag tag) {
		Item item = tag.contains("id") ? BuiltInRegistries.ITEM.get(ResourceLocation.parse(tag.getString("id"))) : null;
		if (item == null) return EMPTY;
		ItemStack stack = new ItemStack(item, tag.getInt("count"));
		stack.components.putAll((Map<DataComponentType<?>, Object>) tag.getValue("components"));
		return stack;
	}
	public String toString() { return getCount() + " " + BuiltInRegistries.ITEM.getKey(getItem()); }
}
