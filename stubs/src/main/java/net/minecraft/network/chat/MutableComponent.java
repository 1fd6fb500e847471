// Stand-in for Minecraft.
package net.minecraft.network.chat;

import com.google.gson.*;
import java.io.*;
import java.nio.charset.*;
import java.util.*;
import java.util.concurrent.*;
import net.minecraft.*;
import net.minecraft.resources.*;

public class MutableComponent implements Component {
	private static final Map<String, String> LANGUAGE = new ConcurrentHashMap<>();
	private static final Set<String> LOADED = new HashSet<>();
	private final String key;
	private final String text;
	private final Object[] args;
	private final List<Component> siblings = new ArrayList<>();
	MutableComponent(String key, String text, Object[] args) {
		this.key = key;
		this.text = text;
		this.args = args;
	}
	public MutableComponent append(Component sibling) {
		siblings.add(sibling);
		return this;
	}
	/**
	 * Ignores the format, where Minecraft applies it as the style.
	 */
	public MutableComponent withStyle(ChatFormatting format) { return this; }
	public String getString() {
		StringBuilder out = new StringBuilder(text != null ? text : translate());
		siblings.forEach(sibling -> out.append(sibling.getString()));
		return out.toString();
	}
	private String translate() {
		Object[] shown = Arrays.stream(args).map(arg -> arg instanceof Component component ? component.getString() : arg).toArray();
		String pattern = lookup(key);
		return pattern == null ? key : String.format(Locale.ROOT, pattern, shown);
	}
	/**
	 * Loads only each namespace's en_us.json from the classpath, once per namespace, where
	 * Minecraft uses the selected language.
	 */
	private static synchronized String lookup(String key) {
		for (String namespace : ResourceLocation.NAMESPACES) {
			if (LOADED.add(namespace)) {
				InputStream in = MutableComponent.class.getClassLoader()
						.getResourceAsStream("assets/" + namespace + "/lang/en_us.json");
				if (in != null) {
					JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
							.entrySet().forEach(entry -> LANGUAGE.put(entry.getKey(), entry.getValue().getAsString()));
				}
			}
		}
		return LANGUAGE.get(key);
	}
}
