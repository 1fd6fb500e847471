// Stand-in of FML's mod container: the mod's id and its event bus.
package net.neoforged.fml;

import net.neoforged.bus.api.*;

public class ModContainer {
    private final String modId;
    private final IEventBus eventBus;

    public ModContainer(String modId, IEventBus eventBus) {
        this.modId = modId;
        this.eventBus = eventBus;
    }

    public String getModId() { return modId; }

    public IEventBus getEventBus() { return eventBus; }
}
