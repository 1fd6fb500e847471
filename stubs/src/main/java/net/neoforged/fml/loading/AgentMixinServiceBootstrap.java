// Stand-in for NeoForge (FML).
package net.neoforged.fml.loading;

import org.spongepowered.asm.service.*;

public class AgentMixinServiceBootstrap implements IMixinServiceBootstrap {
	public String getName() { return "FML stand-in"; }
	public String getServiceClassName() { return AgentMixinService.class.getName(); }
	public void bootstrap() {}
}
