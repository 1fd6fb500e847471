/*
 * Registers one creative tab, titled by the translation key itemGroup.brewnbolts, that lists the
 * mod's items. Its icon is supplied lazily, so the auto keg item is looked up only after
 * registration.
 */
package com.brimelia.brewnbolts.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class BnBCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "brewnbolts");

    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> MAIN =
            CREATIVE_TABS.register("main", () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.brewnbolts"))
                    .icon(() -> BnBItems.AUTO_KEG.get().getDefaultInstance())
                    .displayItems((parameters, output) -> {
                        output.accept(BnBItems.AUTO_KEG.get());
                        output.accept(BnBItems.BREW_FILTER.get());
                        output.accept(BnBItems.CHORUS_COSMO.get());
                        output.accept(BnBItems.COGBREW_PINT.get());
                        for (DeferredItem<?> bucket : BnBItems.DRINK_BUCKETS.values()) {
                            output.accept(bucket.get());
                        }
                    })
                    .build());

    private BnBCreativeTabs() {
    }
}
