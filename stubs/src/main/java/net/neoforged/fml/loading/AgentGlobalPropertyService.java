// Stand-in for NeoForge (FML).
package net.neoforged.fml.loading;

import java.util.*;
import org.spongepowered.asm.service.*;

public class AgentGlobalPropertyService implements IGlobalPropertyService {
	private final Map<IPropertyKey, Object> properties = new HashMap<>();
	private record Key(String name) implements IPropertyKey {}
	public IPropertyKey resolveKey(String name) { return new Key(name); }
	public <T> T getProperty(IPropertyKey key) { return (T) this.properties.get(key); }
	public void setProperty(IPropertyKey key, Object value) { this.properties.put(key, value); }
	public <T> T getProperty(IPropertyKey key, T defaultValue) {
		return (T) this.properties.getOrDefault(key, defaultValue);
	}
	public String getPropertyString(IPropertyKey key, String defaultValue) {
		Object value = this.properties.get(key);
		return value != null ? value.toString() : defaultValue;
	}
}
