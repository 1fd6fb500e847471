// Stand-in for Brewin' and Chewin'.
package umpaz.brewinandchewin.common.registry;

import net.minecraft.world.item.*;
import net.neoforged.neoforge.registries.*;
import umpaz.brewinandchewin.*;
import umpaz.brewinandchewin.common.item.*;
import umpaz.brewinandchewin.neoforge.*;

public final class BnCItems {
	public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(BrewinAndChewin.MODID);
	public static final Item TANKARD = new Item(new Item.Properties().stacksTo(16));
	public static final Item HEATING_CASK = new Item(new Item.Properties());
	public static final Item ICE_CRATE = new Item(new Item.Properties());
	public static final KegItem KEG = new KegItem(BrewinAndChewinNeoForge.KEG, new Item.Properties().stacksTo(1));
	static {
		ITEMS.register("tankard", () -> TANKARD);
		ITEMS.register("heating_cask", () -> HEATING_CASK);
		ITEMS.register("ice_crate", () -> ICE_CRATE);
		ITEMS.register("keg", () -> KEG);
	}
}
