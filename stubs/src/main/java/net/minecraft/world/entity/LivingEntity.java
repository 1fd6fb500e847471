// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.level.*;

public abstract class LivingEntity extends Entity {
	private final Map<Holder<MobEffect>, MobEffectInstance> effects = new LinkedHashMap<>();
	private int airSupply = 300;
	protected LivingEntity(Level level) { super(level); }
	/**
	 * Always replaces and returns true; Minecraft may reject or merge effects.
	 */
	public boolean addEffect(MobEffectInstance instance) {
		effects.put(instance.getEffect(), instance);
		return true;
	}
	public MobEffectInstance getEffect(Holder<MobEffect> effect) { return effects.get(effect); }
	public boolean hasEffect(Holder<MobEffect> effect) { return effects.containsKey(effect); }
	public int getAirSupply() { return airSupply; }
	public void setAirSupply(int airSupply) { this.airSupply = airSupply; }
}
