// Stand-in for Minecraft.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
	private final Map<String, Object> values = new LinkedHashMap<>();
	public void put(String key, CompoundTag tag) { values.put(key, tag); }
	/**
	 * Stores any object, not only tags, which Minecraft's CompoundTag does not offer.
	 */
	public void putValue(String key, Object value) { values.put(key, value); }
	public Object getValue(String key) { return values.get(key); }
	public void putString(String key, String value) { values.put(key, value); }
	public void putInt(String key, int value) { values.put(key, value); }
	public void putBoolean(String key, boolean value) { values.put(key, value); }
	public String getString(String key) { return values.get(key) instanceof String value ? value : ""; }
	public int getInt(String key) { return values.get(key) instanceof Integer value ? value : 0; }
	public boolean getBoolean(String key) { return values.get(key) instanceof Boolean value && value; }
	public CompoundTag getCompound(String key) {
		return values.get(key) instanceof CompoundTag value ? value : new CompoundTag();
	}
	public boolean contains(String key) { return values.containsKey(key); }
}
