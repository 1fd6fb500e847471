package com.brimelia.brewnbolts;

import static com.brimelia.brewnbolts.Host.POS;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brimelia.brewnbolts.block.entity.AutoKegBlockEntity;
import com.brimelia.brewnbolts.client.AutoKegRenderer;
import com.brimelia.brewnbolts.item.BrewFilterItem;
import com.brimelia.brewnbolts.menu.AutoKegMenu;
import com.brimelia.brewnbolts.menu.BrewFilterMenu;
import com.brimelia.brewnbolts.registry.BnBItems;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler.FluidAction;

import org.junit.jupiter.api.Test;

import umpaz.brewinandchewin.common.registry.BnCItems;

class MenuTest {
    @Test
    void autoKegMenuShiftClicksFiltersRegulatorsAndIngredientsInAndKegSlotsOut() {
        Level level = Host.level();
        ServerPlayer player = Host.player(level);
        AutoKegBlockEntity keg = Host.keg(level, player, Direction.UP);
        AutoKegMenu menu = new AutoKegMenu(1, player.getInventory(), keg, new SimpleContainerData(6));
        List<ItemStack> stacks = List.of(Host.filter(new ItemStack(Items.WHEAT)), new ItemStack(BnCItems.ICE_CRATE, 2), new ItemStack(Items.WHEAT));
        for (int slot = 0; slot < 3; slot++) {
            player.getInventory().setItem(slot, stacks.get(slot));
            menu.quickMoveStack(player, 33 + slot);
        }
        assertEquals(List.of(BnBItems.BREW_FILTER.get(), BnCItems.ICE_CRATE, Items.WHEAT),
                List.of(keg.getFilter().getItem(), keg.getRegulator().getItem(), keg.getInventory().getStackInSlot(0).getItem()));
        menu.quickMoveStack(player, 0);
        assertSame(Items.WHEAT, player.getInventory().getItem(8).getItem());
    }

    @Test
    void autoKegScreenDrawsProgressLampTankAndHintsAndNamesWhatTheFilterBrews() {
        Level level = Host.level();
        ServerPlayer player = Host.player(level);
        AutoKegBlockEntity keg = Host.keg(level, player, Direction.UP);
        keg.getInventory().setStackInSlot(0, new ItemStack(Items.WHEAT));
        keg.getFluidTank().fill(new FluidStack(Fluids.WATER, 1000), FluidAction.EXECUTE);
        Host.client(level);
        keg.getBlockState().useWithoutItem(level, player, Host.hit(POS, Direction.UP));
        Screen screen = Minecraft.getInstance().screen;
        level.tick();
        level.tick();
        GuiGraphics graphics = new GuiGraphics();
        screen.render(graphics, 0, 0, 0);
        String texture = "blit brewnbolts:textures/gui/auto_keg.png at ";
        assertTrue(graphics.drawn.containsAll(List.of(texture + "223,35 from 127,128 size 6x18", texture + "168,70 from 72,128 size 12x8",
                texture + "245,28 from 149,128 size 44x32", "item 1 brewnbolts:brew_filter at 224,66")), graphics.drawn.toString());
        assertTrue(graphics.drawn.stream().anyMatch(line -> line.startsWith("sprite")));

        for (Item ingredient : List.of(Items.WHEAT, Items.SUGAR)) {
            keg.setFilter(Host.filter(new ItemStack(ingredient), ItemStack.EMPTY, ItemStack.EMPTY, ItemStack.EMPTY, new ItemStack(Items.WATER_BUCKET)));
            screen.render(graphics, 225, 67, 0);
        }
        assertTrue(graphics.drawn.get(graphics.drawn.size() - 1).endsWith("No recipe matches this filter]"));
        assertTrue(graphics.drawn.stream().anyMatch(line -> line.startsWith("tooltip") && line.endsWith("Brews: Cogbrew]")));
        screen.mouseClicked(283, 96, 0);
        assertNull(player.containerMenu);
        assertNull(Minecraft.getInstance().screen);
    }

    @Test
    void brewFilterMenuSetsGhostSlotsResetsAndSavesToTheHeldFilterOnClose() {
        Level level = Host.level();
        ServerPlayer player = Host.player(level);
        Host.client(level);
        ItemStack filter = new ItemStack(BnBItems.BREW_FILTER.get());
        player.setItemInHand(InteractionHand.MAIN_HAND, filter);
        player.setShiftKeyDown(true);
        assertEquals(InteractionResult.PASS, filter.getItem().use(level, player, InteractionHand.MAIN_HAND).getResult());
        player.setShiftKeyDown(false);
        assertEquals(InteractionResult.PASS, filter.getItem().use(level, player, InteractionHand.OFF_HAND).getResult());
        filter.getItem().use(level, player, InteractionHand.MAIN_HAND);
        BrewFilterMenu menu = (BrewFilterMenu) player.containerMenu;
        for (ItemStack carried : List.of(new ItemStack(Items.SUGAR), new ItemStack(Items.WATER_BUCKET))) {
            menu.setCarried(carried);
            menu.clicked(BrewFilterMenu.ghostSlotIndex(4), 0, ClickType.PICKUP, player);
        }
        menu.setCarried(new ItemStack(Items.WHEAT, 5));
        menu.clicked(BrewFilterMenu.ghostSlotIndex(0), 0, ClickType.PICKUP, player);
        player.getInventory().setItem(9, new ItemStack(Items.SUGAR, 3));
        menu.quickMoveStack(player, 0);
        Minecraft.getInstance().screen.mouseClicked(274, 79, 0);
        assertEquals(List.of("1 minecraft:wheat", "1 minecraft:sugar", "0 minecraft:air", "0 minecraft:air", "1 minecraft:water_bucket"),
                BrewFilterItem.getContents(filter).stream().map(ItemStack::toString).toList());

        filter.getItem().use(level, player, InteractionHand.MAIN_HAND);
        Minecraft.getInstance().screen.mouseClicked(245, 79, 0);
        Minecraft.getInstance().screen.mouseClicked(274, 79, 0);
        assertTrue(BrewFilterItem.getContents(filter).stream().allMatch(ItemStack::isEmpty));
    }

    @Test
    void rendererDrawsTheFilterOnTopOrUnderACeilingKegOnlyWhenOneIsInstalled() {
        for (Direction face : List.of(Direction.UP, Direction.DOWN)) {
            AutoKegBlockEntity keg = Host.keg(Host.level(), null, face);
            ItemRenderer items = new ItemRenderer();
            AutoKegRenderer renderer = new AutoKegRenderer(new BlockEntityRendererProvider.Context(items));
            renderer.render(keg, 0, new PoseStack(), null, 0, 0);
            keg.setFilter(Host.filter(new ItemStack(Items.WHEAT)));
            renderer.render(keg, 0, new PoseStack(), null, 0, 0);
            assertEquals(1, items.rendered.size());
            assertEquals(face == Direction.UP ? 0.953125f : 0.046875f, items.rendered.get(0).pose().m31());
        }
    }
}
