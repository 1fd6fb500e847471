package com.brimelia.brewnbolts.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * Engineer's Insight: a beneficial effect with no behaviour of its own.
 */
public class EngineersInsightEffect extends MobEffect {

	public EngineersInsightEffect() {
		// The second argument is the effect colour as 0xRRGGBB.
		super(MobEffectCategory.BENEFICIAL, 0xD4A13A);
	}
}
