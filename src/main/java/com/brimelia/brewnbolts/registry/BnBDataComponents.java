/*
 * Registers the brew_filter item data component, whose value is a set of item container contents.
 */
package com.brimelia.brewnbolts.registry;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.component.ItemContainerContents;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class BnBDataComponents {
    public static final DeferredRegister.DataComponents DATA_COMPONENTS =
            DeferredRegister.createDataComponents(Registries.DATA_COMPONENT_TYPE, "brewnbolts");

    /**
     * persistent saves the contents with the item stack using ItemContainerContents.CODEC, and
     * networkSynchronized sends them to clients using the stream codec.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<ItemContainerContents>> BREW_FILTER =
            DATA_COMPONENTS.registerComponentType("brew_filter", builder -> builder
                    .persistent(ItemContainerContents.CODEC)
                    .networkSynchronized(ItemContainerContents.STREAM_CODEC));

    private BnBDataComponents() {
    }
}
