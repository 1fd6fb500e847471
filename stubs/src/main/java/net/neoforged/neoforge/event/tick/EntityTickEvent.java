// Stand-in for NeoForge.
package net.neoforged.neoforge.event.tick;

import net.minecraft.world.entity.*;
import net.neoforged.bus.api.*;

public abstract class EntityTickEvent extends Event {
	public static class Post extends EntityTickEvent {
		private final Entity entity;
		public Post(Entity entity) { this.entity = entity; }
		public Entity getEntity() { return entity; }
	}
}
