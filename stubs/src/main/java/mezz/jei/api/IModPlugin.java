// Stand-in of JEI's plugin interface.
package mezz.jei.api;

import mezz.jei.api.registration.*;
import net.minecraft.resources.*;

public interface IModPlugin {
    ResourceLocation getPluginUid();

    default void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {}
}
