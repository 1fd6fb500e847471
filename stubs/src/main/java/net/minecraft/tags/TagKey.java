// Stand-in for Minecraft.
package net.minecraft.tags;

import com.google.gson.*;
import java.io.*;
import java.nio.charset.*;
import java.util.*;
import java.util.concurrent.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;

public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
	private static final Map<TagKey<?>, Set<ResourceLocation>> CONTENTS = new ConcurrentHashMap<>();
	public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
		return new TagKey<>(registry, location);
	}
	public boolean contains(ResourceLocation id) { return CONTENTS.computeIfAbsent(this, TagKey::load).contains(id); }
	/**
	 * Reads one classpath file; unlike Minecraft, entries starting with # are not expanded and
	 * data packs are not merged.
	 */
	private static Set<ResourceLocation> load(TagKey<?> tag) {
		Set<ResourceLocation> ids = new HashSet<>();
		String file = "data/" + tag.location.getNamespace() + "/tags/" + tag.registry.location().getPath()
				+ "/" + tag.location.getPath() + ".json";
		InputStream in = TagKey.class.getClassLoader().getResourceAsStream(file);
		if (in != null) {
			JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
					.getAsJsonArray("values").forEach(value -> ids.add(ResourceLocation.parse(value.getAsString())));
		}
		return ids;
	}
}
