/*
 * Holds a keg brewing pattern of four ingredient stacks and one base-fluid entry in a single
 * five-entry ItemContainerContents component on the item, and opens an editing menu for it when
 * used from the main hand. getContents and setContents read and write that component. getFluid
 * turns the fluid entry into a FluidStack. findRecipe combines the two to choose the first
 * fermenting recipe whose fluid and ingredients fit the pattern, using a backtracking any-order
 * matcher. acceptsIngredient and acceptsFluid test a candidate stack or fluid against one
 * configured entry.
 */
package com.brimelia.brewnbolts.item;

import com.brimelia.brewnbolts.menu.BrewFilterMenu;
import com.brimelia.brewnbolts.registry.BnBDataComponents;
import com.brimelia.brewnbolts.registry.BnBMenuTypes;

import java.util.List;
import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.core.NonNullList;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.FluidUtil;

import umpaz.brewinandchewin.common.crafting.KegFermentingRecipe;
import umpaz.brewinandchewin.common.item.BoozeItem;
import umpaz.brewinandchewin.common.registry.BnCRecipeTypes;
import umpaz.brewinandchewin.common.utility.AbstractedFluidStack;

public class BrewFilterItem extends Item implements MenuProvider {
    // Four ingredient slots and one fluid slot.
    public static final int INGREDIENT_SLOTS = 4;
    /**
     * The fluid entry sits right after the ingredients at index 4, so SLOTS is 5 and one list
     * carries the whole pattern in a fixed order that every reader and writer must share.
     */
    public static final int FLUID_SLOT = INGREDIENT_SLOTS;
    public static final int SLOTS = INGREDIENT_SLOTS + 1;

    public BrewFilterItem(Properties properties) {
        // Forces a stack size of one whatever the caller's properties say, so each filter carries
        // its own pattern.
        super(properties.stacksTo(1));
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack filter = player.getItemInHand(hand);
        // Sneaking or using the off hand passes the use on. Only the main hand opens the menu,
        // which createMenu depends on because it reads the main-hand item.
        if (player.isShiftKeyDown() || hand != InteractionHand.MAIN_HAND)
            return InteractionResultHolder.pass(filter);

        // The server opens the menu and sends the held filter to the client.
        if (player instanceof ServerPlayer serverPlayer)
            serverPlayer.openMenu(this, buf -> ItemStack.STREAM_CODEC.encode(buf, filter));
        // sidedSuccess reports success on the client as well, although only the server opens the
        // menu and sends the stack.
        return InteractionResultHolder.sidedSuccess(filter, level.isClientSide());
    }

    @Override
    public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
        // The filter is taken from the main hand at this point and not from a stored reference.
        // The use check above guarantees that the main hand is the hand in use.
        return new BrewFilterMenu(BnBMenuTypes.BREW_FILTER.get(), id, inventory, player.getMainHandItem());
    }

    @Override
    public Component getDisplayName() {
        return getDescription();
    }

    @Override
    public void appendHoverText(ItemStack filter, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        NonNullList<ItemStack> configured = getContents(filter);
        // A pattern with every entry empty shows one grey "empty" line in place of the listing.
        if (configured.stream().allMatch(ItemStack::isEmpty)) {
            tooltip.add(Component.translatable("item.brewnbolts.brew_filter.empty").withStyle(ChatFormatting.GRAY));
            return;
        }

        // Each non-empty ingredient is listed in slot order, and empty gaps are skipped. The base
        // fluid follows in gold only when its entry resolves to a fluid.
        for (int i = 0; i < INGREDIENT_SLOTS; i++)
            if (!configured.get(i).isEmpty())
                tooltip.add(Component.literal("- ").append(configured.get(i).getHoverName()).withStyle(ChatFormatting.GRAY));

        FluidStack baseFluid = getFluid(configured.get(FLUID_SLOT));
        if (!baseFluid.isEmpty())
            tooltip.add(Component.translatable("item.brewnbolts.brew_filter.base", baseFluid.getHoverName()).withStyle(ChatFormatting.GOLD));
    }

    public static NonNullList<ItemStack> getContents(ItemStack filter) {
        // Pre-sizing to SLOTS with EMPTY means that a filter with no component, or with fewer
        // stored entries, still gives five entries, and the missing ones are empty.
        NonNullList<ItemStack> contents = NonNullList.withSize(SLOTS, ItemStack.EMPTY);
        filter.getOrDefault(BnBDataComponents.BREW_FILTER, ItemContainerContents.EMPTY).copyInto(contents);
        return contents;
    }

    public static void setContents(ItemStack filter, List<ItemStack> contents) {
        // An all-empty pattern removes the component instead of storing five empties, so an
        // unconfigured filter carries no pattern data. getContents yields empties for it either
        // way.
        if (contents.stream().allMatch(ItemStack::isEmpty))
            filter.remove(BnBDataComponents.BREW_FILTER);
        else
            filter.set(BnBDataComponents.BREW_FILTER, ItemContainerContents.fromItems(contents));
    }

    /**
     * Resolves a fluid-slot entry to a FluidStack: a fluid container's contents,
     * a booze item's fluid or water from a water bottle.
     */
    public static FluidStack getFluid(ItemStack container) {
        if (container.isEmpty())
            return FluidStack.EMPTY;
        // The fluid handler capability is tried first, so a bucket or tank item reports its own
        // fluid. Booze items and water bottles fall back to a fixed 250.
        FluidStack onCap = FluidUtil.getFluidContained(container).orElse(FluidStack.EMPTY);
        if (!onCap.isEmpty())
            return onCap;
        if (container.getItem() instanceof BoozeItem booze)
            return new FluidStack(booze.getFluid(), 250);
        PotionContents potionContents = container.get(DataComponents.POTION_CONTENTS);
        if (potionContents != null && potionContents.is(Potions.WATER))
            return new FluidStack(Fluids.WATER, 250);
        return FluidStack.EMPTY;
    }

    /**
     * First fermenting recipe whose ingredients match the configured items in any
     * order and whose fluid ingredient matches the configured base fluid.
     */
    public static Optional<KegFermentingRecipe> findRecipe(Level level, ItemStack filter) {
        NonNullList<ItemStack> contents = getContents(filter);
        // Empty ingredient slots are dropped, so their positions do not count. For example, items
        // in slots 0 and 3 become a two-item list.
        List<ItemStack> items = contents.subList(0, INGREDIENT_SLOTS).stream().filter(stack -> !stack.isEmpty()).toList();

        FluidStack baseFluid = getFluid(contents.get(FLUID_SLOT));
        // Only the fluid type matters here. Whatever amount the container holds, such as a booze
        // item's 250, is replaced by 1000 for matching.
        AbstractedFluidStack base = baseFluid.isEmpty() ? AbstractedFluidStack.EMPTY : new AbstractedFluidStack(baseFluid.getFluid(), 1000L);

        // A recipe that has a fluid ingredient needs a configured base fluid that matches it. A
        // recipe without one needs no base fluid to be configured. When several recipes pass, the
        // recipe manager's order decides which one comes first.
        return level.getRecipeManager().getAllRecipesFor(BnCRecipeTypes.FERMENTING).stream()
                .map(RecipeHolder::value)
                .filter(recipe -> recipe.getFluidIngredient()
                        .map(fluid -> !base.isEmpty() && fluid.ingredient().matches(base))
                        .orElse(base.isEmpty()))
                .filter(recipe -> matchesInAnyOrder(
                        recipe.getIngredients().stream().filter(ingredient -> !ingredient.isEmpty()).toList(),
                        items))
                .findFirst();
    }

    private static boolean matchesInAnyOrder(List<Ingredient> wanted, List<ItemStack> given) {
        // The counts must agree, so extra or missing configured items reject the recipe. With
        // equal counts, giving each wanted ingredient its own distinct stack covers every given
        // stack.
        if (wanted.size() != given.size())
            return false;
        return matchFrom(wanted, given, 0, new boolean[given.size()]);
    }

    /**
     * Depth-first backtracking. The ingredient at index takes each unused stack in turn, and it
     * releases the stack if the rest cannot be matched. Example: wanted [A-or-B, A] and given [A,
     * B]. The first ingredient takes A, the second finds no free A, so A is released, the first
     * takes B, and the second takes A.
     */
    private static boolean matchFrom(List<Ingredient> wanted, List<ItemStack> given, int index, boolean[] used) {
        if (index == wanted.size())
            return true;
        for (int i = 0; i < given.size(); i++) {
            if (!used[i] && wanted.get(index).test(given.get(i))) {
                used[i] = true;
                if (matchFrom(wanted, given, index + 1, used))
                    return true;
                used[i] = false;
            }
        }
        return false;
    }

    /** True if the given stack is acceptable in the given ingredient slot of the filter. */
    public static boolean acceptsIngredient(ItemStack filter, int slot, ItemStack stack) {
        ItemStack configured = getContents(filter).get(slot);
        // An empty configured slot accepts nothing. The comparison is by item only, so count and
        // components are ignored.
        return !configured.isEmpty() && ItemStack.isSameItem(configured, stack);
    }

    /** True if the given fluid is acceptable in the fluid slot of the filter. */
    public static boolean acceptsFluid(ItemStack filter, FluidStack fluid) {
        FluidStack configured = getFluid(getContents(filter).get(FLUID_SLOT));
        // Only fluid types are compared, so the offered amount is ignored. A fluid entry that does
        // not resolve to a fluid accepts nothing.
        return !configured.isEmpty() && configured.getFluid().isSame(fluid.getFluid());
    }
}
