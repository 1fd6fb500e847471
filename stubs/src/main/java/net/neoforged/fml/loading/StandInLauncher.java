// Stand-in for NeoForge (FML) and JEI: the loading sequence, from constructing the @Mod classes to the JEI plugins.
package net.neoforged.fml.loading;

import java.util.*;
import mezz.jei.api.*;
import mezz.jei.api.recipe.*;
import net.minecraft.client.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.*;
import net.neoforged.api.distmarker.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.lifecycle.*;
import net.neoforged.neoforge.capabilities.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.client.extensions.common.*;
import net.neoforged.neoforge.registries.*;

public final class StandInLauncher {
	public static final Map<RecipeType<?>, List<ItemStack>> JEI_CATALYSTS = new HashMap<>();
	private static final Map<String, IEventBus> MOD_BUSES = new LinkedHashMap<>();
	public static synchronized void launch(Dist dist, Class<?>... classes) throws ReflectiveOperationException {
		if (!MOD_BUSES.isEmpty()) return;
		List.of(Fluids.EMPTY, Blocks.AIR, Items.AIR);
		for (Class<?> type : classes) {
			Mod mod = type.getAnnotation(Mod.class);
			if (mod != null && Arrays.asList(mod.dist()).contains(dist)) {
				IEventBus bus = MOD_BUSES.computeIfAbsent(mod.value(), id -> BusBuilder.builder().build());
				// Only a constructor taking exactly an IEventBus and a ModContainer is found;
				// NeoForge also accepts other combinations of those and Dist.
				type.getConstructor(IEventBus.class, ModContainer.class).newInstance(bus, new ModContainer(mod.value(), bus));
			}
		}
		for (Registry<?> registry : BuiltInRegistries.REGISTRY.values()) post(new RegisterEvent(registry.key(), registry));
		Queue<Runnable> mainThread = new ArrayDeque<>();
		post(new FMLCommonSetupEvent(mainThread::add));
		mainThread.forEach(Runnable::run);
		post(new RegisterCapabilitiesEvent());
		if (dist == Dist.CLIENT) {
			post(new RegisterMenuScreensEvent());
			post(new EntityRenderersEvent.RegisterRenderers());
			post(new RegisterClientExtensionsEvent());
			post(new RegisterColorHandlersEvent.Item(Minecraft.getInstance().getItemColors()));
		}
		for (Class<?> type : classes) {
			// Only registerRecipeCatalysts is called, filling JEI_CATALYSTS, while JEI also calls
			// a plugin's other register methods.
			if (type.isAnnotationPresent(JeiPlugin.class)) {
				((IModPlugin) type.getConstructor().newInstance()).registerRecipeCatalysts((ingredient, types) -> {
					for (RecipeType<?> recipeType : types) JEI_CATALYSTS.computeIfAbsent(recipeType, key -> new ArrayList<>()).add(ingredient);
				});
			}
		}
	}
	private static void post(Event event) { MOD_BUSES.values().forEach(bus -> bus.post(event)); }
}
