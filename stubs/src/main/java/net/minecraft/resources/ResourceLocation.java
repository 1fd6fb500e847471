// Stand-in for Minecraft.
package net.minecraft.resources;

import java.util.*;
import java.util.concurrent.*;

public record ResourceLocation(String getNamespace, String getPath) {
	public static final Set<String> NAMESPACES = ConcurrentHashMap.newKeySet();
	/**
	 * Unlike Minecraft, nothing checks the characters, so invalid ids are accepted instead of
	 * throwing.
	 */
	public ResourceLocation {
		NAMESPACES.add(getNamespace);
	}
	public static ResourceLocation fromNamespaceAndPath(String namespace, String path) { return new ResourceLocation(namespace, path); }
	public static ResourceLocation withDefaultNamespace(String path) { return new ResourceLocation("minecraft", path); }
	public static ResourceLocation parse(String id) {
		int colon = id.indexOf(':');
		return colon < 0 ? withDefaultNamespace(id) : new ResourceLocation(id.substring(0, colon), id.substring(colon + 1));
	}
	public String toString() { return getNamespace + ":" + getPath; }
}
