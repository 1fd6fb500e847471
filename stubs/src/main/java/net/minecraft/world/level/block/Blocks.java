// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.material.*;

public final class Blocks {
	public static final Block AIR = register("air", new Block(BlockBehaviour.Properties.of().replaceable()));
	public static final Block STONE = register("stone", new Block(BlockBehaviour.Properties.of()));
	public static final Block OAK_PLANKS = register("oak_planks", new Block(BlockBehaviour.Properties.of()));
	public static final LiquidBlock WATER = register("water",
			new LiquidBlock(Fluids.WATER, BlockBehaviour.Properties.of().replaceable()));
	public static final DispenserBlock DISPENSER = register("dispenser", new DispenserBlock(BlockBehaviour.Properties.of()));
	private static <B extends Block> B register(String name, B block) {
		return BuiltInRegistries.BLOCK.register(ResourceLocation.withDefaultNamespace(name), block);
	}
}
