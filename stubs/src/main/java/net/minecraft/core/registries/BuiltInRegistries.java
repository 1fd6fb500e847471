// Stand-in for Minecraft.
package net.minecraft.core.registries;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.resources.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.material.*;
import net.neoforged.neoforge.registries.*;

public final class BuiltInRegistries {
	public static final Map<ResourceLocation, Registry<?>> REGISTRY = new LinkedHashMap<>();
	/** Made first, so that RegisterEvent fires for fluid types before fluids, blocks and items, as NeoForge orders them. */
	private static final Registry<?> FLUID_TYPE = NeoForgeRegistries.FLUID_TYPES;
	public static final Registry<Fluid> FLUID = create(Registries.FLUID);
	public static final Registry<Block> BLOCK = create(Registries.BLOCK);
	public static final Registry<Item> ITEM = create(Registries.ITEM);
	public static final Registry<MobEffect> MOB_EFFECT = create(Registries.MOB_EFFECT);
	public static final Registry<DataComponentType<?>> DATA_COMPONENT_TYPE = create(Registries.DATA_COMPONENT_TYPE);
	public static final Registry<RecipeType<?>> RECIPE_TYPE = create(Registries.RECIPE_TYPE);
	public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = create(Registries.BLOCK_ENTITY_TYPE);
	public static final Registry<MenuType<?>> MENU = create(Registries.MENU);
	public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = create(Registries.CREATIVE_MODE_TAB);
	/**
	 * Creates a registry that never freezes and records it in REGISTRY by its location, where
	 * Minecraft freezes built-in registries after loading.
	 */
	public static <T> Registry<T> create(ResourceKey<? extends Registry<T>> key) {
		Registry<T> registry = new Registry<>(key);
		REGISTRY.put(key.location(), registry);
		return registry;
	}
}
