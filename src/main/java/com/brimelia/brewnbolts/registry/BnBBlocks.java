/*
 * Registers the auto keg block, which copies oak plank properties but uses copper sounds. It also
 * registers one water-like liquid block per drink in DrinkFluids.ALL, stored by drink name in
 * DRINK_BLOCKS.
 */
package com.brimelia.brewnbolts.registry;

import com.brimelia.brewnbolts.block.AutoKegBlock;
import com.brimelia.brewnbolts.fluid.DrinkFluids;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class BnBBlocks {
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("brewnbolts");
    public static final DeferredBlock<AutoKegBlock> AUTO_KEG = BLOCKS.register("auto_keg", () -> new AutoKegBlock(
            BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_PLANKS).sound(SoundType.COPPER)
    ));
    /**
     * LinkedHashMap keeps the drinks in the order they have in DrinkFluids.ALL.
     */
    public static final Map<String, DeferredBlock<LiquidBlock>> DRINK_BLOCKS = new LinkedHashMap<>();

    static {
        for (DrinkFluids.Drink drink : DrinkFluids.ALL) {
            DRINK_BLOCKS.put(drink.name(), BLOCKS.register(drink.name(),
                    () -> new LiquidBlock(drink.sourceFluid(), BlockBehaviour.Properties.ofFullCopy(Blocks.WATER))));
        }
    }

    private BnBBlocks() {
    }
}
