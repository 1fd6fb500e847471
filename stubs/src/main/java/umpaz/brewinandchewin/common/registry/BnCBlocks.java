// Stand-in of Brewin' and Chewin's blocks and block entity types (the keg).
package umpaz.brewinandchewin.common.registry;

import net.minecraft.core.registries.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.neoforged.neoforge.registries.*;
import umpaz.brewinandchewin.*;
import umpaz.brewinandchewin.common.block.*;
import umpaz.brewinandchewin.common.block.entity.*;

public final class BnCBlocks {
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(BrewinAndChewin.MODID);
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES =
            DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, BrewinAndChewin.MODID);
    public static final KegBlock KEG = new KegBlock(BlockBehaviour.Properties.of());
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<KegBlockEntity>> KEG_ENTITY =
            BLOCK_ENTITY_TYPES.register("keg", () -> BlockEntityType.Builder.of(KegBlockEntity::new, KEG).build(null));

    static {
        BLOCKS.register("keg", () -> KEG);
    }

    private BnCBlocks() {}
}
