package com.brimelia.brewnbolts.compat.jei;

import com.brimelia.brewnbolts.CreateBrewNBolts;
import com.brimelia.brewnbolts.registry.BnBItems;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.IRecipeCatalystRegistration;

import net.minecraft.resources.ResourceLocation;

import umpaz.brewinandchewin.integration.jei.BnCJEIRecipeTypes;

/**
 * Registers the Auto Keg as a catalyst for Brewin' & Chewin's fermenting recipes,
 * so fermenting recipes in JEI show the Auto Keg as a valid way to produce them.
 */
@JeiPlugin
public class BnBJeiPlugin implements IModPlugin {

	@Override
	public ResourceLocation getPluginUid() {
		// JEI identifies the plugin by this id. Changing it makes JEI treat this as a different
		// plugin.
		return CreateBrewNBolts.id("jei_plugin");
	}

	@Override
	public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
		// The Auto Keg's default stack is shown as a catalyst on every fermenting recipe.
		registration.addRecipeCatalyst(BnBItems.AUTO_KEG.get().getDefaultInstance(), BnCJEIRecipeTypes.FERMENTING);
	}
}
