/*
 * Exposes write access to the bucket and block supplier fields of NeoForge's BaseFlowingFluid,
 * reached by casting a fluid instance to this interface.
 */
package com.brimelia.brewnbolts.mixin;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.LiquidBlock;
import net.neoforged.neoforge.fluids.BaseFlowingFluid;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(value = BaseFlowingFluid.class, remap = false)
public interface BaseFlowingFluidAccessor {
    @Mutable
    @Accessor("bucket")
    void brewnbolts$setBucket(Supplier<? extends Item> bucket);

    @Mutable
    @Accessor("block")
    void brewnbolts$setBlock(Supplier<? extends LiquidBlock> block);
}
