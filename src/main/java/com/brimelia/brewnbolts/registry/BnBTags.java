/*
 * Defines the fluid tag key intoxicating, with its id built by CreateBrewNBolts.id; which fluids
 * belong to it comes from tag data.
 */
package com.brimelia.brewnbolts.registry;

import com.brimelia.brewnbolts.CreateBrewNBolts;

import net.minecraft.core.registries.Registries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.material.Fluid;

public final class BnBTags {
    public static final TagKey<Fluid> INTOXICATING_FLUIDS = TagKey.create(Registries.FLUID, CreateBrewNBolts.id("intoxicating"));

    private BnBTags() {
    }
}
