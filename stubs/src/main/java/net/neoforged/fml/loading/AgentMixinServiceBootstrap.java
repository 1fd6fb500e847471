// Stand-in of the Mixin service bootstrap of NeoForge's FML loader: names the service Mixin boots.
package net.neoforged.fml.loading;

import org.spongepowered.asm.service.IMixinServiceBootstrap;

public class AgentMixinServiceBootstrap implements IMixinServiceBootstrap {
    @Override
    public String getName() {
        return "FML stand-in";
    }

    @Override
    public String getServiceClassName() {
        return AgentMixinService.class.getName();
    }

    /** The class path needs no preparing before the service starts. */
    @Override
    public void bootstrap() {
    }
}
