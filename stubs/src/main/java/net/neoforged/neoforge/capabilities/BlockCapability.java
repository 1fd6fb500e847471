// Stand-in for NeoForge.
package net.neoforged.neoforge.capabilities;

import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.entity.*;

public final class BlockCapability<T, C> {
	private final ResourceLocation name;
	private final Map<BlockEntityType<?>, ICapabilityProvider<BlockEntity, C, T>> providers = new HashMap<>();
	private BlockCapability(ResourceLocation name) { this.name = name; }
	public static <T, C> BlockCapability<T, C> createSided(ResourceLocation name, Class<T> type) {
		return new BlockCapability<>(name);
	}
	public ResourceLocation name() { return name; }
	void register(BlockEntityType<?> type, ICapabilityProvider<?, C, T> provider) {
		providers.put(type, (ICapabilityProvider<BlockEntity, C, T>) provider);
	}
	public T getCapability(BlockEntity blockEntity, C context) {
		ICapabilityProvider<BlockEntity, C, T> provider = providers.get(blockEntity.getType());
		return provider == null ? null : provider.getCapability(blockEntity, context);
	}
}
