package com.brimelia.brewnbolts.block.entity;

import com.brimelia.brewnbolts.item.BrewFilterItem;

import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;

/**
 * Wraps the keg's tank. Filling is filtered by the brew filter's base fluid, and only the finished
 * drink can be drained.
 */
public class FilteredKegFluidHandler implements IFluidHandler {

    private final AutoKegBlockEntity keg;
    private final IFluidHandler tank;

    public FilteredKegFluidHandler(AutoKegBlockEntity keg, IFluidHandler tank) {
        this.keg = keg;
        this.tank = tank;
    }

    // Without a filter, any fluid the tank takes is allowed.
    private boolean accepts(FluidStack fluid) {
        return !keg.hasFilter() || BrewFilterItem.acceptsFluid(keg.getFilter(), fluid);
    }

    @Override
    public int getTanks() {
        return tank.getTanks();
    }

    @Override
    public FluidStack getFluidInTank(int slot) {
        return tank.getFluidInTank(slot);
    }

    @Override
    public int getTankCapacity(int slot) {
        return tank.getTankCapacity(slot);
    }

    @Override
    public boolean isFluidValid(int slot, FluidStack stack) {
        return accepts(stack) && tank.isFluidValid(slot, stack);
    }

    @Override
    public int fill(FluidStack resource, FluidAction action) {
        return accepts(resource) ? tank.fill(resource, action) : 0;
    }

    @Override
    public FluidStack drain(FluidStack resource, FluidAction action) {
        // The base fluid waiting to ferment stays in the keg; only the finished drink leaves.
        return keg.isHoldingFinishedDrink() ? tank.drain(resource, action) : FluidStack.EMPTY;
    }

    @Override
    public FluidStack drain(int maxDrain, FluidAction action) {
        return keg.isHoldingFinishedDrink() ? tank.drain(maxDrain, action) : FluidStack.EMPTY;
    }
}
