// Stand-in for NeoForge.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.neoforged.bus.api.*;

public class DeferredRegister<T> {
	private final ResourceKey<? extends Registry<T>> registryKey;
	private final String namespace;
	private final Map<DeferredHolder<T, ?>, Supplier<? extends T>> entries = new LinkedHashMap<>();
	protected DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String namespace) {
		this.registryKey = registryKey;
		this.namespace = namespace;
	}
	public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> registryKey, String namespace) {
		return new DeferredRegister<>(registryKey, namespace);
	}
	public static Blocks createBlocks(String namespace) { return new Blocks(namespace); }
	public static Items createItems(String namespace) { return new Items(namespace); }
	public static DataComponents createDataComponents(ResourceKey<Registry<DataComponentType<?>>> registryKey, String namespace) {
		return new DataComponents(registryKey, namespace);
	}
	public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> supplier) {
		return add(name, supplier, DeferredHolder::new);
	}
	/**
	 * Adds the entry without checking for a repeated name or for a call after RegisterEvent has
	 * fired, unlike NeoForge, which throws in both cases.
	 */
	protected <I extends T, H extends DeferredHolder<T, I>> H add(String name, Supplier<? extends I> supplier, Function<ResourceLocation, H> holder) {
		H created = holder.apply(ResourceLocation.fromNamespaceAndPath(namespace, name));
		entries.put(created, supplier);
		return created;
	}
	public void register(IEventBus bus) { bus.addListener(RegisterEvent.class, this::addEntries); }
	private void addEntries(RegisterEvent event) {
		if (event.getRegistryKey().equals(registryKey)) {
			Registry<T> registry = (Registry<T>) event.getRegistry();
			entries.forEach((holder, supplier) ->
					((DeferredHolder<T, T>) holder).bind(registry.register(holder.getId(), supplier.get())));
		}
	}
	public static class Blocks extends DeferredRegister<Block> {
		protected Blocks(String namespace) { super(Registries.BLOCK, namespace); }
		public <B extends Block> DeferredBlock<B> register(String name, Supplier<? extends B> supplier) {
			return add(name, supplier, DeferredBlock::new);
		}
	}
	public static class Items extends DeferredRegister<Item> {
		protected Items(String namespace) { super(Registries.ITEM, namespace); }
		public <I extends Item> DeferredItem<I> register(String name, Supplier<? extends I> supplier) {
			return add(name, supplier, DeferredItem::new);
		}
	}
	public static class DataComponents extends DeferredRegister<DataComponentType<?>> {
		protected DataComponents(ResourceKey<Registry<DataComponentType<?>>> registryKey, String namespace) {
			super(registryKey, namespace);
		}
		public <D> DeferredHolder<DataComponentType<?>, DataComponentType<D>> registerComponentType(
				String name, UnaryOperator<DataComponentType.Builder<D>> builder) {
			return register(name, () -> builder.apply(DataComponentType.builder()).build());
		}
	}
}
