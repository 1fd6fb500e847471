package com.brimelia.brewnbolts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.brimelia.brewnbolts.client.AutoKegRenderer;
import com.brimelia.brewnbolts.fluid.DrinkFluids;
import com.brimelia.brewnbolts.registry.BnBBlockEntityTypes;
import com.brimelia.brewnbolts.registry.BnBBlocks;
import com.brimelia.brewnbolts.registry.BnBCreativeTabs;
import com.brimelia.brewnbolts.registry.BnBFluids;
import com.brimelia.brewnbolts.registry.BnBItems;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.material.FlowingFluid;
import net.neoforged.fml.loading.StandInLauncher;
import net.neoforged.neoforge.client.extensions.common.IClientFluidTypeExtensions;

import org.junit.jupiter.api.Test;

import umpaz.brewinandchewin.integration.jei.BnCJEIRecipeTypes;

class LoadingTest {
    static {
        Host.level();
    }

    @Test
    void registersTheModsEntriesInEachRegistry() {
        Map<String, Long> counts = BuiltInRegistries.REGISTRY.entrySet().stream().collect(Collectors.toMap(
                entry -> entry.getKey().getPath(),
                entry -> entry.getValue().keySet().stream().filter(id -> id.getNamespace().equals("brewnbolts")).count()));
        assertEquals(Map.of("fluid_type", 2L, "fluid", 4L, "block", 21L, "item", 24L, "mob_effect", 1L, "data_component_type", 1L,
                "block_entity_type", 1L, "menu", 2L, "creative_mode_tab", 1L, "recipe_type", 0L), counts);
    }

    @Test
    void everyDrinkFluidGivesBackItsBucketAndLiquidBlock() {
        assertEquals(20, DrinkFluids.ALL.size());
        for (DrinkFluids.Drink drink : DrinkFluids.ALL) {
            for (FlowingFluid fluid : List.of(drink.sourceFluid(), drink.flowingFluid())) {
                assertSame(BnBItems.DRINK_BUCKETS.get(drink.name()).get(), fluid.getBucket());
                assertSame(BnBBlocks.DRINK_BLOCKS.get(drink.name()).get(), fluid.defaultFluidState().createLegacyBlock().getBlock());
            }
        }
    }

    @Test
    void creativeTabListsTheItemsAndBucketsInOrderAndJeiShowsTheKegForFermenting() {
        List<Item> expected = new ArrayList<>(List.of(BnBItems.AUTO_KEG.get(), BnBItems.BREW_FILTER.get(),
                BnBItems.CHORUS_COSMO.get(), BnBItems.COGBREW_PINT.get()));
        BnBItems.DRINK_BUCKETS.values().forEach(bucket -> expected.add(bucket.get()));
        assertEquals(expected, BnBCreativeTabs.MAIN.get().getDisplayItems().stream().map(ItemStack::getItem).toList());
        assertSame(BnBItems.AUTO_KEG.get(), StandInLauncher.JEI_CATALYSTS.get(BnCJEIRecipeTypes.FERMENTING).get(0).getItem());
    }

    @Test
    void clientRegistersTheRendererTheDrinkTintsAndBucketColours() {
        assertInstanceOf(AutoKegRenderer.class, BlockEntityRenderers.PROVIDERS.get(BnBBlockEntityTypes.AUTO_KEG.get())
                .create(new BlockEntityRendererProvider.Context(new ItemRenderer())));
        assertEquals(0xFF9C5BC4, IClientFluidTypeExtensions.of(BnBFluids.CHORUS_COSMO.flowing.get()).getTintColor());
        assertEquals(List.of(-1, 0xFFD9952E), List.of(Minecraft.getInstance().getItemColors().getColor(Host.bucket("cogbrew"), 0),
                Minecraft.getInstance().getItemColors().getColor(Host.bucket("cogbrew"), 1)));
    }

    @Test
    void filterHoverTextReadsInEnglish() {
        ItemStack filter = Host.filter(new ItemStack(BnBItems.CHORUS_COSMO.get()), ItemStack.EMPTY, ItemStack.EMPTY,
                ItemStack.EMPTY, Host.bucket("cogbrew"));
        List<Component> lines = new ArrayList<>();
        filter.getItem().appendHoverText(filter, Item.TooltipContext.EMPTY, lines, TooltipFlag.NORMAL);
        assertEquals(List.of("- Chorus Cosmo", "Base: Cogbrew"), lines.stream().map(Component::getString).toList());
    }
}
