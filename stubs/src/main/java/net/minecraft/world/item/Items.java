// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.alchemy.*;
import net.minecraft.world.level.material.*;

public final class Items {
	public static final Item AIR = register("air", new Item(new Item.Properties()));
	public static final Item BUCKET = register("bucket", new BucketItem(Fluids.EMPTY, new Item.Properties().stacksTo(16)));
	public static final Item WATER_BUCKET = register("water_bucket",
			new BucketItem(Fluids.WATER, new Item.Properties().craftRemainder(BUCKET).stacksTo(1)));
	public static final Item WHEAT = register("wheat", new Item(new Item.Properties()));
	private static Item register(String name, Item item) {
		return BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace(name), item);
	}
}
