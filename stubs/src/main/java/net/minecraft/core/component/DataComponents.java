// Stand-in for Minecraft.
package net.minecraft.core.component;

import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.alchemy.*;

public final class DataComponents {
	public static final DataComponentType<PotionContents> POTION_CONTENTS = register("potion_contents");
	public static final DataComponentType<CompoundTag> BLOCK_ENTITY_DATA = register("block_entity_data");
	private static <T> DataComponentType<T> register(String name) {
		return BuiltInRegistries.DATA_COMPONENT_TYPE.register(ResourceLocation.withDefaultNamespace(name),
				DataComponentType.<T>builder().build());
	}
}
