// Stand-in of the Mixin service of NeoForge's FML loader.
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
    private IMixinTransformerFactory transformerFactory;
    private IConsumer<Phase> phaseConsumer;
    @Override
    public String getName() { return "FML stand-in"; }
    @Override
    public boolean isValid() { return true; }
    @Override
    public void offer(IMixinInternal internal) {
        if (internal instanceof IMixinTransformerFactory factory) this.transformerFactory = factory;
        super.offer(internal);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void wire(Phase phase, IConsumer<Phase> phaseConsumer) {
        super.wire(phase, phaseConsumer);
        this.phaseConsumer = phaseConsumer;
    }

    void enterDefaultPhase() { this.phaseConsumer.accept(Phase.DEFAULT); }
    IMixinTransformer createTransformer() { return this.transformerFactory.createTransformer(); }
    @Override
    protected ILogger createLogger(String name) { return new LoggerAdapterConsole(name); }
    @Override
    public IClassProvider getClassProvider() { return this; }
    @Override
    public IClassBytecodeProvider getBytecodeProvider() { return this; }
    @Override
    public ITransformerProvider getTransformerProvider() { return null; }
    @Override
    public IClassTracker getClassTracker() { return null; }
    @Override
    public IMixinAuditTrail getAuditTrail() { return null; }
    @Override
    public Collection<String> getPlatformAgents() { return List.of(); }
    @Override
    public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    @Override
    public InputStream getResourceAsStream(String name) { return this.loader.getResourceAsStream(name); }
    @Override
    @SuppressWarnings("deprecation")
    public URL[] getClassPath() { return new URL[0]; }
    @Override
    public Class<?> findClass(String name) throws ClassNotFoundException {
        return Class.forName(name, true, this.loader);
    }

    @Override
    public Class<?> findClass(String name, boolean initialize) throws ClassNotFoundException {
        return Class.forName(name, initialize, this.loader);
    }

    @Override
    public Class<?> findAgentClass(String name, boolean initialize) throws ClassNotFoundException {
        return Class.forName(name, initialize, this.loader);
    }

    @Override
    public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException {
        return getClassNode(name, true);
    }

    @Override
    public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException, IOException {
        return getClassNode(name, runTransformers, ClassReader.EXPAND_FRAMES);
    }

    @Override
    public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags)
            throws ClassNotFoundException, IOException {
        try (InputStream in = this.loader.getResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in == null) throw new ClassNotFoundException(name);
            ClassNode node = new ClassNode();
            new ClassReader(in.readAllBytes()).accept(node, readerFlags);
            return node;
        }
    }
}
