// Stand-in of the part of NeoForge's FML loader that applies mixins.
package net.neoforged.fml.loading;

import java.io.*;
import java.lang.instrument.*;
import java.net.*;
import java.nio.charset.*;
import java.security.*;
import java.util.*;
import org.spongepowered.asm.launch.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public final class MixinAgent {
	private static final String MODS_TOML = "META-INF/neoforge.mods.toml";
	private static final List<String> SKIPPED_PACKAGES = List.of("java/", "javax/", "jdk/", "sun/", "com/sun/",
			"org/spongepowered/", "org/objectweb/asm/", "com/google/", "org/slf4j/", "it/unimi/dsi/",
			"org/joml/", "org/jetbrains/", "net/jodah/", "net/neoforged/bus/", "org/apache/",
			"org/junit/", "org/opentest4j/", "org/apiguardian/");
	public static void premain(String args, Instrumentation instrumentation) throws IOException {
		MixinBootstrap.init();
		for (String config : findMixinConfigs()) Mixins.addConfiguration(config);
		AgentMixinService service = (AgentMixinService) MixinService.getService();
		service.enterDefaultPhase();
		instrumentation.addTransformer(new MixinClassTransformer(service.createTransformer()));
	}
	private static List<String> findMixinConfigs() throws IOException {
		List<String> configs = new ArrayList<>();
		Enumeration<URL> tomls = ClassLoader.getSystemClassLoader().getResources(MODS_TOML);
		while (tomls.hasMoreElements()) {
			try (BufferedReader reader = new BufferedReader(
					new InputStreamReader(tomls.nextElement().openStream(), StandardCharsets.UTF_8))) {
				boolean inMixins = false;
				String line;
				while ((line = reader.readLine()) != null) {
					line = line.strip();
					if (line.startsWith("[")) {
						inMixins = line.equals("[[mixins]]");
						continue;
					}
					int equals = line.indexOf('=');
					if (inMixins && equals > 0 && line.substring(0, equals).strip().equals("config")) {
						configs.add(line.substring(equals + 1).strip().replace("\"", ""));
					}
				}
			}
		}
		return configs;
	}
	private record MixinClassTransformer(IMixinTransformer mixins) implements ClassFileTransformer {
		public byte[] transform(ClassLoader loader, String className, Class<?> classBeingRedefined,
								ProtectionDomain protectionDomain, byte[] classBytes) {
			if (loader == null || className == null || isSkipped(className)) return null;
			String name = className.replace('/', '.');
			try {
				byte[] transformed = this.mixins.transformClassBytes(name, name, classBytes);
				return transformed == classBytes ? null : transformed;
			} catch (Throwable e) {
				System.err.println("Mixin could not transform " + name);
				e.printStackTrace();
				return null;
			}
		}
		private static boolean isSkipped(String className) {
			for (String prefix : SKIPPED_PACKAGES) if (className.startsWith(prefix)) return true;
			return false;
		}
	}
}
