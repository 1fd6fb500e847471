// Stand-in for NeoForge (FML): the Mixin service; classes, their bytes and the configs come from the class path.
package net.neoforged.fml.loading;

import java.io.*;
import java.net.*;
import java.util.*;
import org.objectweb.asm.*;
import org.objectweb.asm.tree.*;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.logging.*;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;
import org.spongepowered.asm.util.*;

public class AgentMixinService extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider {
	private final ClassLoader loader = ClassLoader.getSystemClassLoader();
	IMixinTransformerFactory transformerFactory;
	IConsumer<Phase> phaseConsumer;
	public String getName() { return "FML stand-in"; }
	public boolean isValid() { return true; }
	public void offer(IMixinInternal internal) {
		if (internal instanceof IMixinTransformerFactory factory) transformerFactory = factory;
		super.offer(internal);
	}
	public void wire(Phase phase, IConsumer<Phase> phaseConsumer) {
		super.wire(phase, phaseConsumer);
		this.phaseConsumer = phaseConsumer;
	}
	protected ILogger createLogger(String name) { return new LoggerAdapterConsole(name); }
	public IClassProvider getClassProvider() { return this; }
	public IClassBytecodeProvider getBytecodeProvider() { return this; }
	public ITransformerProvider getTransformerProvider() { return null; }
	public IClassTracker getClassTracker() { return null; }
	public IMixinAuditTrail getAuditTrail() { return null; }
	public Collection<String> getPlatformAgents() { return List.of(); }
	public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
	public InputStream getResourceAsStream(String name) { return loader.getResourceAsStream(name); }
	public URL[] getClassPath() { return new URL[0]; }
	public Class<?> findClass(String name) throws ClassNotFoundException { return Class.forName(name, true, loader); }
	public Class<?> findClass(String name, boolean initialize) throws ClassNotFoundException { return Class.forName(name, initialize, loader); }
	public Class<?> findAgentClass(String name, boolean initialize) throws ClassNotFoundException { return findClass(name, initialize); }
	public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException { return getClassNode(name, true); }
	public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException, IOException {
		return getClassNode(name, runTransformers, ClassReader.EXPAND_FRAMES);
	}
	/**
	 * runTransformers is ignored, so raw class-path bytes come back even when Mixin asks for
	 * transformed ones.
	 */
	public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws ClassNotFoundException, IOException {
		try (InputStream in = loader.getResourceAsStream(name.replace('.', '/') + ".class")) {
			if (in == null) throw new ClassNotFoundException(name);
			ClassNode node = new ClassNode();
			new ClassReader(in.readAllBytes()).accept(node, readerFlags);
			return node;
		}
	}

	public static class Bootstrap implements IMixinServiceBootstrap {
		public String getName() { return "FML stand-in"; }
		public String getServiceClassName() { return AgentMixinService.class.getName(); }
		public void bootstrap() {}
	}

	public static class Properties implements IGlobalPropertyService {
		private final Map<String, Object> properties = new HashMap<>();
		public IPropertyKey resolveKey(String name) { return new Key(name); }
		@SuppressWarnings("unchecked")
		public <T> T getProperty(IPropertyKey key) { return (T) properties.get(((Key) key).name()); }
		public void setProperty(IPropertyKey key, Object value) { properties.put(((Key) key).name(), value); }
		public <T> T getProperty(IPropertyKey key, T defaultValue) { return properties.containsKey(((Key) key).name()) ? getProperty(key) : defaultValue; }
		public String getPropertyString(IPropertyKey key, String defaultValue) { return String.valueOf(getProperty(key, defaultValue)); }
		private record Key(String name) implements IPropertyKey {}
	}
}
