/*
 * Entry point of the mod. The constructor attaches each deferred register (data components,
 * effects, fluid types and fluids, blocks, items, block entity types, menus, creative tabs) to the
 * mod event bus. It then adds three mod-bus listeners: item-registry linking for drink fluids,
 * common setup work, and capability registration for the auto keg. The drink swimming handlers go
 * on the game event bus.
 */
package com.brimelia.brewnbolts;

import com.mojang.logging.LogUtils;
import com.simibubi.create.content.equipment.goggles.GogglesItem;
import com.brimelia.brewnbolts.event.DrinkSwimmingEvents;
import com.brimelia.brewnbolts.fluid.DrinkFluids;
import com.brimelia.brewnbolts.registry.BnBBlockEntityTypes;
import com.brimelia.brewnbolts.registry.BnBBlocks;
import com.brimelia.brewnbolts.registry.BnBCreativeTabs;
import com.brimelia.brewnbolts.registry.BnBDataComponents;
import com.brimelia.brewnbolts.registry.BnBEffects;
import com.brimelia.brewnbolts.registry.BnBFluids;
import com.brimelia.brewnbolts.registry.BnBItems;
import com.brimelia.brewnbolts.registry.BnBMenuTypes;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.registries.RegisterEvent;

import org.slf4j.Logger;

@Mod(CreateBrewNBolts.MOD_ID)
public class CreateBrewNBolts {

    public static final String MOD_ID = "brewnbolts";
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * NeoForge calls this once while loading the mod. Each register call only subscribes that
     * register to the bus, and its entries are created later when the matching RegisterEvent
     * fires.
     */
    public CreateBrewNBolts(IEventBus modEventBus, ModContainer modContainer) {
        BnBDataComponents.DATA_COMPONENTS.register(modEventBus);
        BnBEffects.EFFECTS.register(modEventBus);

        BnBFluids.FLUID_TYPES.register(modEventBus);
        BnBFluids.FLUIDS.register(modEventBus);
        BnBBlocks.BLOCKS.register(modEventBus);
        BnBItems.ITEMS.register(modEventBus);

        BnBBlockEntityTypes.BLOCK_ENTITY_TYPES.register(modEventBus);
        BnBMenuTypes.MENU_TYPES.register(modEventBus);
        BnBCreativeTabs.CREATIVE_TABS.register(modEventBus);

        // LOWEST priority makes this listener run after normal-priority listeners of the same
        // RegisterEvent, such as the deferred registers' own, so the mod's items are already
        // registered when the bucket and block links are made.
        modEventBus.addListener(EventPriority.LOWEST, CreateBrewNBolts::onRegister);
        modEventBus.addListener(CreateBrewNBolts::onCommonSetup);
        modEventBus.addListener(CreateBrewNBolts::onRegisterCapabilities);

        // The handlers are registered by class, so they must be static methods.
        NeoForge.EVENT_BUS.register(DrinkSwimmingEvents.class);
    }

    /**
     * Builds an id in this mod's namespace, e.g. id("auto_keg") gives brewnbolts:auto_keg.
     */
    public static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(MOD_ID, path);
    }

    private static void onRegister(RegisterEvent event) {
        // RegisterEvent fires once per registry, so this check limits the linking to the single
        // pass for items.
        if (event.getRegistryKey().equals(Registries.ITEM)) {
            DrinkFluids.attachBucketsAndBlocks();
        }
    }

    private static void onCommonSetup(FMLCommonSetupEvent event) {
        // Lets Create treat a player who has the engineer's insight effect as wearing goggles, so
        // goggle tooltips show for them.
        GogglesItem.addIsWearingPredicate(player -> player.hasEffect(BnBEffects.ENGINEERS_INSIGHT));
        // Setup events can run in parallel across mods, and enqueueWork defers dispenser
        // registration to the main thread.
        event.enqueueWork(DrinkFluids::registerDispenserBehaviours);
    }

    private static void onRegisterCapabilities(RegisterCapabilitiesEvent event) {
        // Exposes the keg's filtered handlers to pipes and hoppers. The side is passed through,
        // but both getters ignore it.
        event.registerBlockEntity(
            Capabilities.ItemHandler.BLOCK,
            BnBBlockEntityTypes.AUTO_KEG.get(),
            (blockEntity, side) -> blockEntity.getItemHandler(side)
        );
        event.registerBlockEntity(
            Capabilities.FluidHandler.BLOCK,
            BnBBlockEntityTypes.AUTO_KEG.get(),
            (blockEntity, side) -> blockEntity.getFluidHandler(side)
        );
    }
}
