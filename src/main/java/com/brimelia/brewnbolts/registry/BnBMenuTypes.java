/*
 * Registers the brew filter and auto keg menu types. Both use IMenuTypeExtension.create, so the
 * client builds each menu from a window id, the player inventory and extra buffer data sent when
 * the menu opens.
 */
package com.brimelia.brewnbolts.registry;

import com.brimelia.brewnbolts.menu.AutoKegMenu;
import com.brimelia.brewnbolts.menu.BrewFilterMenu;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class BnBMenuTypes {
    public static final DeferredRegister<MenuType<?>> MENU_TYPES =
            DeferredRegister.create(Registries.MENU, "brewnbolts");

    /**
     * The factory reads BREW_FILTER itself; this works because it runs only when a menu opens,
     * after registration.
     */
    public static final DeferredHolder<MenuType<?>, MenuType<BrewFilterMenu>> BREW_FILTER =
            MENU_TYPES.register("brew_filter", () -> IMenuTypeExtension.create((id, inventory, buffer) ->
                    new BrewFilterMenu(BnBMenuTypes.BREW_FILTER.get(), id, inventory, buffer)));

    public static final DeferredHolder<MenuType<?>, MenuType<AutoKegMenu>> AUTO_KEG =
            MENU_TYPES.register("auto_keg", () -> IMenuTypeExtension.create(AutoKegMenu::new));

    private BnBMenuTypes() {
    }
}
