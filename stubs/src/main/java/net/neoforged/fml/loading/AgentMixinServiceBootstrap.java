// Stand-in for NeoForge (FML).
package net.neoforged.fml.loading;

import org.spongepowered.asm.service.*;

public class AgentMixinServiceBootstrap implements IMixinServiceBootstrap {
    @Override
    public String getName() { return "FML stand-in"; }
    @Override
    public String getServiceClassName() { return AgentMixinService.class.getName(); }
    @Override
    public void bootstrap() {}
}
