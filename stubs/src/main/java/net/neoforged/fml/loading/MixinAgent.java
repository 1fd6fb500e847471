// Stand-in for NeoForge (FML): a java agent that applies the mixins META-INF/neoforge.mods.toml names with Mixin.
package net.neoforged.fml.loading;

import java.io.*;
import java.lang.instrument.*;
import java.net.*;
import java.nio.charset.*;
import java.security.*;
import java.util.*;
import java.util.regex.*;
import org.spongepowered.asm.launch.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

/**
 * Java agent that registers each [[mixins]] config found in every META-INF/neoforge.mods.toml,
 * then applies Mixin to matching classes as they load; returning null keeps a class's loaded bytes
 * unchanged.
 */
public final class MixinAgent {
	private static final Pattern MIXIN_CONFIG = Pattern.compile("\\[\\[mixins]]\\s*config\\s*=\\s*\"([^\"]+)\"");
	private static final Pattern TRANSFORMED = Pattern.compile("(net/minecraft|net/neoforged/(neoforge|fml)|com/mojang|com/simibubi|umpaz|mezz|com/brimelia)/.*");

	public static void premain(String args, Instrumentation instrumentation) throws IOException {
		MixinBootstrap.init();
		for (URL toml : Collections.list(ClassLoader.getSystemClassLoader().getResources("META-INF/neoforge.mods.toml"))) {
			try (InputStream in = toml.openStream()) {
				MIXIN_CONFIG.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8)).results().forEach(config -> Mixins.addConfiguration(config.group(1)));
			}
		}
		AgentMixinService service = (AgentMixinService) MixinService.getService();
		service.phaseConsumer.accept(Phase.DEFAULT);
		IMixinTransformer mixins = service.transformerFactory.createTransformer();
		instrumentation.addTransformer(new ClassFileTransformer() {
			public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
				if (loader == null || name == null || !TRANSFORMED.matcher(name).matches()) return null;
				String className = name.replace('/', '.');
				try {
					byte[] transformed = mixins.transformClassBytes(className, className, bytes);
					return transformed == bytes ? null : transformed;
				} catch (Throwable e) {
					e.printStackTrace();
					return null;
				}
			}
		});
	}
}
