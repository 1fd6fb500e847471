// Stand-in for NeoForge.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.color.item.*;
import net.minecraft.world.level.*;
import net.neoforged.bus.api.*;

public abstract class RegisterColorHandlersEvent extends Event {
	public static class Item extends RegisterColorHandlersEvent {
		private final ItemColors itemColors;
		public Item(ItemColors itemColors) { this.itemColors = itemColors; }
		public void register(ItemColor color, ItemLike... items) { itemColors.register(color, items); }
	}
}
