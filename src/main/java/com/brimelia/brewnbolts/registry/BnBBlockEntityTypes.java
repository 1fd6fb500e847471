/*
 * Registers the auto keg block entity type under the brewnbolts namespace through a
 * DeferredRegister, which creates the entry only once it is registered with the mod event bus.
 */
package com.brimelia.brewnbolts.registry;

import com.brimelia.brewnbolts.block.entity.AutoKegBlockEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class BnBBlockEntityTypes {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES =
            DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "brewnbolts");

    /**
     * The type is bound to the auto keg block, so BnBBlocks.AUTO_KEG must be registered before
     * this supplier runs; build(null) passes no data-fixer type.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<AutoKegBlockEntity>> AUTO_KEG =
            BLOCK_ENTITY_TYPES.register("auto_keg", () -> BlockEntityType.Builder
                    .of(AutoKegBlockEntity::new, BnBBlocks.AUTO_KEG.get())
                    .build(null));

    private BnBBlockEntityTypes() {
    }
}
