/*
 * Registers the engineers_insight mob effect, built with EngineersInsightEffect's no-argument
 * constructor. BnBItems uses this holder when it adds the effect to the cogbrew pint.
 */
package com.brimelia.brewnbolts.registry;

import com.brimelia.brewnbolts.effect.EngineersInsightEffect;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class BnBEffects {
    public static final DeferredRegister<MobEffect> EFFECTS =
            DeferredRegister.create(Registries.MOB_EFFECT, "brewnbolts");

    public static final DeferredHolder<MobEffect, MobEffect> ENGINEERS_INSIGHT =
            EFFECTS.register("engineers_insight", EngineersInsightEffect::new);

    private BnBEffects() {
    }
}
