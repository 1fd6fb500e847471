// Stand-in of Brewin' and Chewin's text helper: keys in its namespace.
package umpaz.brewinandchewin.common.utility;

import net.minecraft.network.chat.*;
import umpaz.brewinandchewin.*;

public final class BnCTextUtils {
    private BnCTextUtils() {}

    public static MutableComponent getTranslation(String key, Object... args) {
        return Component.translatable(BrewinAndChewin.MODID + "." + key, args);
    }
}
