// Stand-in of Minecraft's registry lookups; the plain registries here are global, so a provider carries nothing.
package net.minecraft.core;

public interface HolderLookup {
    interface Provider {}
}
