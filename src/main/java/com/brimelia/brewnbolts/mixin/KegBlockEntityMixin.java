/*
 * Adds two behaviours to the keg block entity from Brewin' and Chewin'. First, it makes the keg
 * Clearable, wiping its item slots, its used-recipe counts and, for auto kegs, its upgrades.
 * Second, it runs before fluidExtract. There it refuses fluid for an auto keg that rejects the
 * held container, or pours a fluid-holding container into an empty keg when some pouring recipe
 * uses that fluid. When the pour helper returns null, the original fluidExtract runs unchanged.
 */
package com.brimelia.brewnbolts.mixin;

import com.brimelia.brewnbolts.block.entity.AutoKegBlockEntity;

import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Clearable;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.fluids.FluidActionResult;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.FluidUtil;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import umpaz.brewinandchewin.common.block.entity.KegBlockEntity;
import umpaz.brewinandchewin.common.container.AbstractedItemHandler;
import umpaz.brewinandchewin.common.registry.BnCRecipeTypes;

@Mixin(value = KegBlockEntity.class, remap = false)
public abstract class KegBlockEntityMixin implements Clearable {
    /**
     * Shadowed per-recipe counter keyed by recipe id, reset by clearContent together with the
     * slots.
     */
    @Shadow @Final private Object2IntOpenHashMap<ResourceLocation> usedRecipeTracker;

    @Override
    public void clearContent() {
        // The double cast through Object is needed because the mixin class is not a KegBlockEntity
        // at compile time, though at runtime this is the keg.
        KegBlockEntity keg = (KegBlockEntity) (Object) this;
        AbstractedItemHandler inventory = keg.getInventory();
        for (int slot = 0; slot < inventory.getSlotCount(); slot++) {
            inventory.setStackInSlot(slot, ItemStack.EMPTY);
        }
        this.usedRecipeTracker.clear();
        // Auto kegs also hold upgrades, and these are cleared too so that nothing survives a
        // clear.
        if (keg instanceof AutoKegBlockEntity autoKeg) {
            autoKeg.clearUpgrades();
        }
    }

    /**
     * Runs at the start of fluidExtract; setting a return value cancels the original method, so it
     * is skipped entirely.
     */
    @Inject(method = "fluidExtract", at = @At("HEAD"), cancellable = true)
    private void brewnbolts$fluidExtract(ItemStack slotIn, int maxTakeAmount, boolean inGui, boolean isCreative,
                                         CallbackInfoReturnable<List<ItemStack>> cir) {
        KegBlockEntity keg = (KegBlockEntity) (Object) this;
        // An auto keg that rejects the held container gets an empty list, so nothing is taken or
        // handed back.
        if (keg instanceof AutoKegBlockEntity autoKeg && !autoKeg.acceptsFluidFromHand(slotIn)) {
            cir.setReturnValue(List.of());
            return;
        }
        // A null result means the pour was not handled, which lets the original extraction logic
        // continue.
        List<ItemStack> poured = brewnbolts$pourIntoEmptyKeg(keg, slotIn, isCreative);
        if (poured != null) {
            cir.setReturnValue(poured);
        }
    }

    /**
     * Returns null for each case it declines: no level, an empty container, a keg already holding
     * fluid, a pouring recipe matching the container itself, a container with no fluid, no recipe
     * using that fluid, or a failed transfer. Otherwise it returns the stacks to give back to the
     * player.
     */
    private static List<ItemStack> brewnbolts$pourIntoEmptyKeg(KegBlockEntity keg, ItemStack container,
                                                               boolean isCreative) {
        Level level = keg.getLevel();
        if (level == null || container.isEmpty() || !keg.getFluidTank().isEmpty()
                || keg.getPouringRecipe(container).isPresent()) {
            return null;
        }

        FluidStack carried = FluidUtil.getFluidContained(container).orElse(FluidStack.EMPTY);
        if (carried.isEmpty()) {
            return null;
        }
        // Only fluids that some keg pouring recipe uses may be poured into an empty keg.
        boolean hasPouringRecipe = level.getRecipeManager()
                .getAllRecipesFor(BnCRecipeTypes.KEG_POURING).stream()
                .anyMatch(recipe -> recipe.value().getRawFluid().fluid().isSame(carried.getFluid()));
        if (!hasPouringRecipe) {
            return null;
        }

        // Auto kegs are filled through their own fluid handler, while plain kegs fill their tank
        // directly.
        IFluidHandler tank = keg instanceof AutoKegBlockEntity autoKeg
                ? autoKeg.getFluidHandler(null)
                : keg.getFluidTank();
        // The true flag performs the transfer instead of simulating it, and Integer.MAX_VALUE lets
        // the tank take as much as it accepts.
        FluidActionResult result = FluidUtil.tryEmptyContainer(container, tank, Integer.MAX_VALUE, null, true);
        if (!result.isSuccess()) {
            return null;
        }

        // Marks the keg dirty and sends a full block update so clients see the new fluid.
        keg.setChanged();
        level.sendBlockUpdated(keg.getBlockPos(), keg.getBlockState(), keg.getBlockState(), Block.UPDATE_ALL);
        // Creative players get the original container back untouched.
        if (isCreative) {
            return List.of(container);
        }
        // One container is consumed. For a stack of 3, the stack drops to 2 and the result is the
        // drained container plus the remaining 2. For a single container, only the drained result
        // is returned.
        container.shrink(1);
        return container.isEmpty()
                ? List.of(result.getResult())
                : List.of(result.getResult(), container);
    }
}
