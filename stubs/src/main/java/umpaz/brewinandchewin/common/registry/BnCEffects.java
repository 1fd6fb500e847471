// Stand-in for Brewin' and Chewin'.
package umpaz.brewinandchewin.common.registry;

import net.minecraft.core.registries.*;
import net.minecraft.world.effect.*;
import net.neoforged.neoforge.registries.*;
import umpaz.brewinandchewin.*;

public final class BnCEffects {
	public static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(Registries.MOB_EFFECT, BrewinAndChewin.MODID);
	public static final DeferredHolder<MobEffect, MobEffect> TIPSY =
			EFFECTS.register("tipsy", () -> new MobEffect(MobEffectCategory.HARMFUL, 0xC965A2) {
			});
	public static final DeferredHolder<MobEffect, MobEffect> INTOXICATION =
			EFFECTS.register("intoxication", () -> new MobEffect(MobEffectCategory.HARMFUL, 0x7C3E5A) {
			});
}
