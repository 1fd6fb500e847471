// Stand-in of FML's common setup event: enqueued work runs on the loader's main thread after the event.
package net.neoforged.fml.event.lifecycle;

import java.util.concurrent.*;
import net.neoforged.bus.api.*;

public class FMLCommonSetupEvent extends Event {
    private final Executor mainThread;

    public FMLCommonSetupEvent(Executor mainThread) { this.mainThread = mainThread; }

    public CompletableFuture<Void> enqueueWork(Runnable work) { return CompletableFuture.runAsync(work, mainThread); }
}
