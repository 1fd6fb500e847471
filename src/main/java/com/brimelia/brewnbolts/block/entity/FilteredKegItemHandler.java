/*
 * Item handler the auto keg exposes as its item capability. It routes keg-wide slot indices to one
 * of two wrapped handlers: indices below 4 go to the ingredient handler, and the rest go to the
 * container-and-result handler. Inserts pass through the keg's brew filter. Extraction works only
 * from slot 5.
 */
package com.brimelia.brewnbolts.block.entity;

import com.brimelia.brewnbolts.item.BrewFilterItem;

import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.fluids.FluidUtil;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class FilteredKegItemHandler implements IItemHandlerModifiable {

    private final AutoKegBlockEntity keg;
    private final IItemHandlerModifiable ingredients;
    private final IItemHandlerModifiable containerAndResult;

    public FilteredKegItemHandler(AutoKegBlockEntity keg,
                                  IItemHandlerModifiable ingredients,
                                  IItemHandlerModifiable containerAndResult) {
        this.keg = keg;
        this.ingredients = ingredients;
        this.containerAndResult = containerAndResult;
    }

    private static boolean holdsFluid(ItemStack stack) {
        return !FluidUtil.getFluidContained(stack).isEmpty();
    }

    // Slot 4 takes fluid containers; slots 0-3 take ingredients allowed by the filter.
    private boolean accepts(int slot, ItemStack stack) {
        // Only items holding fluid may enter slot 4.
        if (slot == 4) {
            return holdsFluid(stack);
        }
        // Fluid-holding items are kept out of ingredient slots. With no filter installed any other
        // item fits; with a filter, each slot is checked against the filter's ingredient for that
        // slot.
        if (slot < 4) {
            return !holdsFluid(stack)
                    && (!keg.hasFilter()
                    || BrewFilterItem.acceptsIngredient(keg.getFilter(), slot, stack));
        }
        // Slot 5 and any higher index refuse all inserts.
        return false;
    }

    private IItemHandlerModifiable handlerFor(int slot) {
        // The index is not shifted, so both wrapped handlers are addressed by the same keg-wide
        // slot numbers.
        return slot < 4 ? ingredients : containerAndResult;
    }

    @Override
    public int getSlots() {
        // The slot count comes from the ingredient handler, which must cover every index routed to
        // either handler.
        return ingredients.getSlots();
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        return handlerFor(slot).getStackInSlot(slot);
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        // A rejected stack is returned whole, meaning nothing was inserted.
        return accepts(slot, stack)
                ? handlerFor(slot).insertItem(slot, stack, simulate)
                : stack;
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        // Only slot 5 can be pulled from, so automation cannot take back ingredients or
        // containers.
        return slot == 5
                ? containerAndResult.extractItem(slot, amount, simulate)
                : ItemStack.EMPTY;
    }

    @Override
    public int getSlotLimit(int slot) {
        return handlerFor(slot).getSlotLimit(slot);
    }

    @Override
    public boolean isItemValid(int slot, ItemStack stack) {
        // Both this handler's routing rules and the wrapped handler's own validity check must
        // pass.
        return accepts(slot, stack) && handlerFor(slot).isItemValid(slot, stack);
    }

    @Override
    public void setStackInSlot(int slot, ItemStack stack) {
        // Writes go straight to the wrapped handler without the accepts check.
        handlerFor(slot).setStackInSlot(slot, stack);
    }
}
