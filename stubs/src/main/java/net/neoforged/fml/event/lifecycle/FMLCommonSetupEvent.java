// Stand-in for NeoForge (FML).
package net.neoforged.fml.event.lifecycle;

import java.util.concurrent.*;
import net.neoforged.bus.api.*;

public class FMLCommonSetupEvent extends Event {
	private final Executor mainThread;
	public FMLCommonSetupEvent(Executor mainThread) { this.mainThread = mainThread; }
	public CompletableFuture<Void> enqueueWork(Runnable work) { return CompletableFuture.runAsync(work, mainThread); }
}
