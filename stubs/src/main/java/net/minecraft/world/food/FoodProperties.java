// Stand-in for Minecraft.
package net.minecraft.world.food;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.effect.*;

public record FoodProperties(List<Supplier<MobEffectInstance>> effects, boolean canAlwaysEat) {
	public static class Builder {
		private final List<Supplier<MobEffectInstance>> effects = new ArrayList<>();
		private boolean canAlwaysEat;
		/**
		 * Ignores probability, so every effect applies, unlike Minecraft's chance roll.
		 */
		public Builder effect(Supplier<MobEffectInstance> effect, float probability) {
			effects.add(effect);
			return this;
		}
		public Builder alwaysEdible() {
			canAlwaysEat = true;
			return this;
		}
		public FoodProperties build() { return new FoodProperties(List.copyOf(effects), canAlwaysEat); }
	}
}
