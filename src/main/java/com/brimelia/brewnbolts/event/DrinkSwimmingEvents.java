package com.brimelia.brewnbolts.event;

import com.brimelia.brewnbolts.registry.BnBTags;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

import umpaz.brewinandchewin.common.registry.BnCEffects;

/**
 * Living entities inside an intoxicating fluid get the Tipsy effect,
 * which grows stronger the longer they stay in it.
 */
public final class DrinkSwimmingEvents {

	private static final int CHECK_INTERVAL    = 20;     // 1 second between samples
	private static final int ESCALATE_INTERVAL = 40;     // 2 in-drink samples per level
	/**
	 * 1200 ticks, or 60 seconds.
	 */
	private static final int TIPSY_DURATION    = 60 * 20;
	private static final int MAX_SWIMMING_AMPLIFIER = 8;
	private static final int DROWNING_AMPLIFIER     = 9; // extra distress while air-starved

	private DrinkSwimmingEvents() {}

	@SubscribeEvent
	public static void onEntityTick(EntityTickEvent.Post event) {
		// Sampling uses each entity's own tickCount, so entities are checked on different ticks.
		if (!(event.getEntity() instanceof LivingEntity living)
			|| living.tickCount % CHECK_INTERVAL != 0) {
			return;
		}

		Level level = living.level();
		// Effects are applied only on the server.
		if (level.isClientSide() || living.isSpectator()) {
			return;
		}

		// The eye block decides the drowning case, while the feet block also catches wading.
		boolean underwater = level.getFluidState(
			BlockPos.containing(living.getEyePosition())).is(BnBTags.INTOXICATING_FLUIDS);
		if (!underwater && !level.getFluidState(living.blockPosition()).is(BnBTags.INTOXICATING_FLUIDS)) {
			return;
		}

		// Start at amplifier 0 on first contact, then rise by one every ESCALATE_INTERVAL ticks.
		MobEffectInstance existing = living.getEffect(BnCEffects.TIPSY);
		// -1 stands for no effect yet, so first contact gives amplifier 0.
		int amplifier = existing == null ? -1 : existing.getAmplifier();
		// Out of air with the eyes in the drink: jump straight to the drowning level.
		if (underwater && living.getAirSupply() <= 0) {
			// After surfacing, 9 stays, because max(9, min(10, 8)) is 9.
			amplifier = DROWNING_AMPLIFIER;
		} else if (amplifier < 0 || living.tickCount % ESCALATE_INTERVAL == 0) {
			// Never lowers an amplifier already above the cap.
			amplifier = Math.max(amplifier, Math.min(amplifier + 1, MAX_SWIMMING_AMPLIFIER));
		}
		// Keep an inherited infinite/long effect instead of shrinking it to ours
		int duration = existing == null ? TIPSY_DURATION
			: existing.isInfiniteDuration() ? MobEffectInstance.INFINITE_DURATION
			: Math.max(existing.getDuration(), TIPSY_DURATION);
		// Each sample refreshes the duration to at least 60 seconds while the entity stays in the
		// drink.
		living.addEffect(new MobEffectInstance(BnCEffects.TIPSY, duration, amplifier));
	}
}
