// Stand-in of the part of NeoForge's FML loader that applies mixins: a java agent that boots the
// real Mixin library with the configs named in every META-INF/neoforge.mods.toml and lets Mixin
// transform each class as it loads.
package net.neoforged.fml.loading;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public final class MixinAgent {
    private static final String MODS_TOML = "META-INF/neoforge.mods.toml";

    // Libraries no mixin targets. Mixin's own classes, ASM, Guava and Gson load lazily while Mixin
    // transforms, so they must never reach it.
    private static final List<String> SKIPPED_PACKAGES = List.of(
            "java/", "javax/", "jdk/", "sun/", "com/sun/",
            "org/spongepowered/", "org/objectweb/asm/", "com/google/", "org/slf4j/", "it/unimi/dsi/",
            "org/joml/", "org/jetbrains/", "net/jodah/", "net/neoforged/bus/", "org/apache/",
            "org/junit/", "org/opentest4j/", "org/apiguardian/");

    private MixinAgent() {
    }

    public static void premain(String args, Instrumentation instrumentation) throws IOException {
        MixinBootstrap.init();
        for (String config : findMixinConfigs()) Mixins.addConfiguration(config);
        AgentMixinService service = (AgentMixinService) MixinService.getService();
        service.enterDefaultPhase();
        instrumentation.addTransformer(new MixinClassTransformer(service.createTransformer()));
    }

    /**
     * Reads the {@code config = "..."} lines of the {@code [[mixins]]} blocks of every mods.toml on
     * the class path.
     */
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
        @Override
        public byte[] transform(ClassLoader loader, String className, Class<?> classBeingRedefined,
                                ProtectionDomain protectionDomain, byte[] classBytes) {
            // A null loader is the boot loader, which holds only JDK classes.
            if (loader == null || className == null || isSkipped(className)) return null;
            String name = className.replace('/', '.');
            try {
                byte[] transformed = this.mixins.transformClassBytes(name, name, classBytes);
                return transformed == classBytes ? null : transformed;
            } catch (Throwable e) {
                // The JVM drops whatever a transformer throws and loads the class unchanged, so the
                // failure is reported here.
                System.err.println("Mixin could not transform " + name);
                e.printStackTrace();
                return null;
            }
        }

        private static boolean isSkipped(String className) {
            for (String prefix : SKIPPED_PACKAGES) {
                if (className.startsWith(prefix)) return true;
            }
            return false;
        }
    }
}
