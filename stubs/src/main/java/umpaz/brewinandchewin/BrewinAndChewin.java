// Stand-in for Brewin' and Chewin'.
package umpaz.brewinandchewin;

import net.minecraft.resources.*;
import net.minecraft.world.inventory.*;
import net.neoforged.neoforge.items.*;
import umpaz.brewinandchewin.common.container.*;

public final class BrewinAndChewin {
	public static final String MODID = "brewinandchewin";
	private static final Helper HELPER = new Helper();
	public static ResourceLocation asResource(String path) {
		return ResourceLocation.fromNamespaceAndPath(MODID, path);
	}
	public static Helper getHelper() { return HELPER; }
	public static final class Helper {
		public Slot createKegSlot(AbstractedItemHandler inventory, int slot, int x, int y) {
			return new SlotItemHandler(inventory, slot, x, y);
		}
	}
}
