// Stand-in for NeoForge: a block capability and the providers registered for it per block entity type.
package net.neoforged.neoforge.capabilities;

import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.entity.*;

public final class BlockCapability<T, C> {
	private final Map<BlockEntityType<?>, ICapabilityProvider<BlockEntity, C, T>> providers = new HashMap<>();
	/**
	 * Ignores the name and type and builds a new capability on every call, unlike NeoForge, which
	 * gives back the one instance kept for a name.
	 */
	public static <T, C> BlockCapability<T, C> createSided(ResourceLocation name, Class<T> type) { return new BlockCapability<>(); }
	@SuppressWarnings("unchecked")
	void register(BlockEntityType<?> type, ICapabilityProvider<?, C, T> provider) { providers.put(type, (ICapabilityProvider<BlockEntity, C, T>) provider); }
	public T getCapability(BlockEntity blockEntity, C context) {
		ICapabilityProvider<BlockEntity, C, T> provider = providers.get(blockEntity.getType());
		return provider == null ? null : provider.getCapability(blockEntity, context);
	}
}
