// Stand-in for Minecraft.
package net.minecraft.world.effect;

import net.minecraft.core.*;

public record MobEffectInstance(Holder<MobEffect> getEffect, int getDuration, int getAmplifier) {
	public static final int INFINITE_DURATION = -1;
	/**
	 * Drops ambient and visible, which Minecraft keeps on the instance.
	 */
	public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient, boolean visible) { this(effect, duration, amplifier); }
	public boolean isInfiniteDuration() { return getDuration == INFINITE_DURATION; }
}
