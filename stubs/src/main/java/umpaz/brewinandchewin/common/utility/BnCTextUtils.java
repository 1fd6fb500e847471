// Stand-in for Brewin' and Chewin'.
package umpaz.brewinandchewin.common.utility;

import net.minecraft.network.chat.*;
import umpaz.brewinandchewin.*;

public final class BnCTextUtils {
	public static MutableComponent getTranslation(String key, Object... args) {
		return Component.translatable(BrewinAndChewin.MODID + "." + key, args);
	}
}
