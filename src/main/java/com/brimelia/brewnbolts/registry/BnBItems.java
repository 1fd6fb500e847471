/*
 * Registers the mod's items: the auto keg block item, the brew filter, two drinks built on
 * BoozeItem, and one bucket per drink in DrinkFluids.ALL. Each drink looks up its BnBFluids source
 * fluid lazily and takes its stacking and food settings from drinkProperties.
 */
package com.brimelia.brewnbolts.registry;

import com.brimelia.brewnbolts.fluid.DrinkFluids;
import com.brimelia.brewnbolts.item.BrewFilterItem;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

import umpaz.brewinandchewin.common.item.BoozeItem;
import umpaz.brewinandchewin.common.item.KegItem;
import umpaz.brewinandchewin.common.registry.BnCEffects;
import umpaz.brewinandchewin.common.registry.BnCItems;

public final class BnBItems {
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("brewnbolts");

    /**
     * The auto keg item does not stack.
     */
    public static final DeferredItem<KegItem> AUTO_KEG = ITEMS.register("auto_keg",
            () -> new KegItem(BnBBlocks.AUTO_KEG.get(), new Item.Properties().stacksTo(1)));
    public static final DeferredItem<BrewFilterItem> BREW_FILTER = ITEMS.register("brew_filter",
            () -> new BrewFilterItem(new Item.Properties()));

    /**
     * Durations are in ticks: 3600 gives three minutes of tipsy. Intoxication lasts 3000 ticks
     * with ambient and visible both false. Each effect's 1.0 chance means it is always applied.
     */
    public static final DeferredItem<BoozeItem> CHORUS_COSMO = ITEMS.register("chorus_cosmo",
            () -> new BoozeItem(() -> BnBFluids.CHORUS_COSMO.source.get(), drinkProperties(new FoodProperties.Builder()
                    .effect(() -> new MobEffectInstance(BnCEffects.TIPSY, 3600, 0), 1.0F)
                    .effect(() -> new MobEffectInstance(BnCEffects.INTOXICATION, 3000, 0, false, false), 1.0F))));
    /**
     * 2400 ticks of tipsy, 1800 of hidden intoxication and 4800 of engineer's insight, each
     * applied every time.
     */
    public static final DeferredItem<BoozeItem> COGBREW_PINT = ITEMS.register("cogbrew_pint",
            () -> new BoozeItem(() -> BnBFluids.COGBREW.source.get(), drinkProperties(new FoodProperties.Builder()
                    .effect(() -> new MobEffectInstance(BnCEffects.TIPSY, 2400, 0), 1.0F)
                    .effect(() -> new MobEffectInstance(BnCEffects.INTOXICATION, 1800, 0, false, false), 1.0F)
                    .effect(() -> new MobEffectInstance(BnBEffects.ENGINEERS_INSIGHT, 4800, 0), 1.0F))));

    /**
     * Keyed by drink name in DrinkFluids.ALL order; BnBCreativeTabs iterates it to list the
     * buckets.
     */
    public static final Map<String, DeferredItem<BucketItem>> DRINK_BUCKETS = new LinkedHashMap<>();

    static {
        for (DrinkFluids.Drink drink : DrinkFluids.ALL) {
            // Item id is the drink name plus _bucket, such as cogbrew_bucket; crafting leaves an
            // empty bucket, and buckets do not stack.
            DRINK_BUCKETS.put(drink.name(), ITEMS.register(drink.name() + "_bucket",
                    () -> new BucketItem(drink.sourceFluid(),
                            new Item.Properties().craftRemainder(Items.BUCKET).stacksTo(1))));
        }
    }

    private BnBItems() {
    }

    /**
     * Drinks stack to 16, leave a tankard after crafting, and can be drunk even when the player is
     * not hungry.
     */
    private static Item.Properties drinkProperties(FoodProperties.Builder food) {
        return new Item.Properties()
                .stacksTo(16)
                .craftRemainder(BnCItems.TANKARD)
                .food(food.alwaysEdible().build());
    }
}
