/*
 * Boots Brewin' and Chewin', this mod, its client setup and its JEI plugin as a client through
 * StandInLauncher, then prints what the mod added. It prints each built-in registry's path, count
 * and ids, then the main creative tab's stacks, then the JEI catalysts for fermenting.
 */
package com.brimelia.brewnbolts.example;

import com.brimelia.brewnbolts.CreateBrewNBolts;
import com.brimelia.brewnbolts.client.CreateBrewNBoltsClient;
import com.brimelia.brewnbolts.compat.jei.BnBJeiPlugin;
import com.brimelia.brewnbolts.registry.BnBCreativeTabs;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.StandInLauncher;

import umpaz.brewinandchewin.integration.jei.BnCJEIRecipeTypes;
import umpaz.brewinandchewin.neoforge.BrewinAndChewinNeoForge;

/** Loads Brewin' and Chewin' and the mod on the stand-in host, as a client, and prints what the mod registered. */
public final class LoadBrewNBolts {
	public static void main(String[] args) throws ReflectiveOperationException {
		StandInLauncher.launch(Dist.CLIENT, BrewinAndChewinNeoForge.class, CreateBrewNBolts.class, CreateBrewNBoltsClient.class, BnBJeiPlugin.class);
		BuiltInRegistries.REGISTRY.forEach((registry, entries) -> {
			// Only ids in the mod's namespace are kept, and a registry left with none prints
			// nothing.
			var ids = entries.keySet().stream().filter(id -> id.getNamespace().equals(CreateBrewNBolts.MOD_ID)).toList();
			if (!ids.isEmpty()) System.out.println(registry.getPath() + " (" + ids.size() + "): " + ids);
		});
		System.out.println("creative tab: " + BnBCreativeTabs.MAIN.get().getDisplayItems().stream().map(ItemStack::toString).toList());
		System.out.println("JEI fermenting catalysts: " + StandInLauncher.JEI_CATALYSTS.get(BnCJEIRecipeTypes.FERMENTING));
	}
}
