/*
 * Registers client-side hooks once the mod bus is available: the constructor subscribes four
 * static listeners, and each one answers a single registration event. Two menu types get their
 * screens, the Auto Keg block entity gets a renderer, and drink buckets get an item colour
 * handler. The two drink fluids defined by this mod get rendering extensions that reuse the
 * vanilla water sprites, tinted with each fluid's own colour.
 */
package com.brimelia.brewnbolts.client;

import com.brimelia.brewnbolts.registry.BnBBlockEntityTypes;
import com.brimelia.brewnbolts.registry.BnBFluids;
import com.brimelia.brewnbolts.registry.BnBItems;
import com.brimelia.brewnbolts.registry.BnBMenuTypes;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.extensions.common.IClientFluidTypeExtensions;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;
import net.neoforged.neoforge.client.model.DynamicFluidContainerModel;

/** Physical-client-only setup: screens and fluid rendering extensions. */
@Mod(value = "brewnbolts", dist = Dist.CLIENT)
public class CreateBrewNBoltsClient {

	/**
	 * Vanilla water sprites are shared by every fluid registered below, so only the tint tells the
	 * drinks apart.
	 */
	private static final ResourceLocation DRINK_STILL   = ResourceLocation.withDefaultNamespace("block/water_still");
	private static final ResourceLocation DRINK_FLOWING = ResourceLocation.withDefaultNamespace("block/water_flow");

	/**
	 * NeoForge works out which event each listener handles from its parameter type. No ordering
	 * between the four listeners is needed.
	 */
	public CreateBrewNBoltsClient(IEventBus modEventBus, ModContainer container) {
		modEventBus.addListener(CreateBrewNBoltsClient::onRegisterScreens);
		modEventBus.addListener(CreateBrewNBoltsClient::onRegisterRenderers);
		modEventBus.addListener(CreateBrewNBoltsClient::onRegisterClientExtensions);
		modEventBus.addListener(CreateBrewNBoltsClient::onRegisterItemColors);
	}

	/**
	 * The Colors handler tints a bucket's fluid layer by the fluid it holds. One handler covers
	 * every item in DRINK_BUCKETS.
	 */
	private static void onRegisterItemColors(RegisterColorHandlersEvent.Item event) {
		event.register(new DynamicFluidContainerModel.Colors(),
			BnBItems.DRINK_BUCKETS.values().toArray(ItemLike[]::new));
	}

	private static void onRegisterScreens(RegisterMenuScreensEvent event) {
		event.register(BnBMenuTypes.BREW_FILTER.get(),
			(menu, inv, title) -> new BrewFilterScreen(menu, inv, title));
		event.register(BnBMenuTypes.AUTO_KEG.get(),
			(menu, inv, title) -> new AutoKegScreen(menu, inv, title));
	}

	private static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
		event.registerBlockEntityRenderer(BnBBlockEntityTypes.AUTO_KEG.get(), AutoKegRenderer::new);
	}

	private static void onRegisterClientExtensions(RegisterClientExtensionsEvent event) {
		// Only the two fluids defined by this mod get extensions here. Each pass captures its own
		// f, so each anonymous extension returns that fluid's colour.
		for (BnBFluids.DrinkFluid f : List.of(BnBFluids.CHORUS_COSMO, BnBFluids.COGBREW)) {
			event.registerFluidType(new IClientFluidTypeExtensions() {
				@Override public ResourceLocation getStillTexture() { return DRINK_STILL; }
				@Override public ResourceLocation getFlowingTexture() { return DRINK_FLOWING; }
				@Override public int getTintColor() { return f.color; }
			}, f.type.get());
		}
	}
}
