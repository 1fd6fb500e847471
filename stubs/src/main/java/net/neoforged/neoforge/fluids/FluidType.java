// Stand-in for NeoForge.
package net.neoforged.neoforge.fluids;

import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.neoforged.neoforge.registries.*;

public class FluidType {
	public String getDescriptionId() {
		ResourceLocation id = NeoForgeRegistries.FLUID_TYPES.getKey(this);
		return id == null ? "fluid_type.unregistered" : "fluid_type." + id.getNamespace() + "." + id.getPath();
	}
	public Component getDescription() { return Component.translatable(getDescriptionId()); }
}
