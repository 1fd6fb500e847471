// Stand-in of Brewin' and Chewin's keg: six slots (0-3 ingredients, 4 a fluid container, 5 the result), a
// 1000 mB tank, a temperature from 1 to 5 (3 normal; no surroundings here), and fermenting by recipe.
package umpaz.brewinandchewin.common.block.entity;

import it.unimi.dsi.fastutil.objects.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.neoforged.neoforge.fluids.*;
import net.neoforged.neoforge.fluids.capability.IFluidHandler.FluidAction;
import net.neoforged.neoforge.items.*;
import umpaz.brewinandchewin.common.container.*;
import umpaz.brewinandchewin.common.crafting.*;
import umpaz.brewinandchewin.common.registry.*;

public class KegBlockEntity extends BlockEntity implements MenuProvider {
    public static final int CONTAINER_SLOT = 4;
    public static final int RESULT_SLOT = 5;
    public static final int CAPACITY = 1000;
    public static final int NORMAL_TEMPERATURE = 3;

    private final AbstractedItemHandler inventory = new AbstractedItemHandler(6) {
        @Override
        protected void onContentsChanged(int slot) { inventoryChanged(); }
    };
    private final AbstractedFluidTank fluidTank = new AbstractedFluidTank(CAPACITY, this::inventoryChanged);
    private final IItemHandlerModifiable ingredientHandler = new SidedHandler(0, 3);
    private final IItemHandlerModifiable containerHandler = new SidedHandler(CONTAINER_SLOT, CONTAINER_SLOT);
    private final Object2IntOpenHashMap<ResourceLocation> usedRecipeTracker = new Object2IntOpenHashMap<>();
    protected int kegTemperature = NORMAL_TEMPERATURE;
    private int fermentTime;
    private int fermentTimeTotal;
    private Component customName;

    protected final ContainerData kegData = new ContainerData() {
        @Override
        public int get(int index) { return index == 0 ? fermentTime : fermentTimeTotal; }

        @Override
        public void set(int index, int value) {
            if (index == 0) {
                fermentTime = value;
            } else {
                fermentTimeTotal = value;
            }
        }

        @Override
        public int getCount() { return 2; }
    };

    public KegBlockEntity(BlockPos pos, BlockState state) { super(BnCBlocks.KEG_ENTITY.get(), pos, state); }

    public AbstractedItemHandler getInventory() { return inventory; }

    public IItemHandler getSidedHandler(Direction side) {
        return side == Direction.UP ? ingredientHandler : containerHandler;
    }

    public AbstractedFluidTank getFluidTank() { return fluidTank; }

    public int getTemperature() { return kegTemperature; }

    public void updateTemperature() { kegTemperature = NORMAL_TEMPERATURE; }

    public static boolean isValidTemp(int temperature, int recipeTemperature) {
        return recipeTemperature == 0 || temperature == recipeTemperature;
    }

    public void inventoryChanged() {
        setChanged();
        if (level != null) level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), Block.UPDATE_ALL);
    }

    public static void fermentingTick(Level level, BlockPos pos, BlockState state, KegBlockEntity keg) {
        keg.emptyContainerSlot();
        Optional<RecipeHolder<KegFermentingRecipe>> recipe = keg.getRecipeWithoutTemperature();
        if (recipe.isEmpty() || !isValidTemp(keg.kegTemperature, recipe.get().value().getTemperature())
                || !keg.hasRoomFor(recipe.get().value())) {
            keg.fermentTime = 0;
            return;
        }
        keg.fermentTimeTotal = recipe.get().value().getFermentingTime();
        if (++keg.fermentTime >= keg.fermentTimeTotal) keg.ferment(recipe.get());
        keg.setChanged();
    }

    public Optional<RecipeHolder<KegFermentingRecipe>> getRecipeWithoutTemperature() {
        if (level == null) return Optional.empty();
        List<ItemStack> ingredients = new ArrayList<>();
        for (int slot = 0; slot < CONTAINER_SLOT; slot++) {
            if (!inventory.getStackInSlot(slot).isEmpty()) ingredients.add(inventory.getStackInSlot(slot));
        }
        return level.getRecipeManager().getAllRecipesFor(BnCRecipeTypes.FERMENTING).stream()
                .filter(recipe -> recipe.value().matches(ingredients, fluidTank.getAbstractedFluid()))
                .findFirst();
    }

    private boolean hasRoomFor(KegFermentingRecipe recipe) {
        long base = recipe.getFluidIngredient().map(KegFermentingRecipe.FluidInput::amount).orElse(0L);
        return recipe.getResult().map(fluid -> fluidTank.getFluidAmount() == base,
                item -> inventory.insertItem(RESULT_SLOT, item.copy(), true).isEmpty());
    }

    private void ferment(RecipeHolder<KegFermentingRecipe> recipe) {
        for (int slot = 0; slot < CONTAINER_SLOT; slot++) inventory.extractItem(slot, 1, false);
        recipe.value().getFluidIngredient().ifPresent(input -> fluidTank.drain((int) input.amount(), FluidAction.EXECUTE));
        recipe.value().getResult().left().ifPresent(fluid ->
                fluidTank.fill(new FluidStack(fluid.fluid(), (int) fluid.amount()), FluidAction.EXECUTE));
        recipe.value().getResult().right().ifPresent(item -> inventory.insertItem(RESULT_SLOT, item.copy(), false));
        usedRecipeTracker.addTo(recipe.id(), 1);
        fermentTime = 0;
        inventoryChanged();
    }

    private void emptyContainerSlot() {
        ItemStack container = inventory.getStackInSlot(CONTAINER_SLOT);
        if (container.isEmpty() || !inventory.getStackInSlot(RESULT_SLOT).isEmpty()) return;
        List<ItemStack> returned = fluidExtract(container.copy(), Integer.MAX_VALUE, true, false);
        if (!returned.isEmpty()) {
            inventory.setStackInSlot(RESULT_SLOT, returned.get(0));
            inventory.setStackInSlot(CONTAINER_SLOT, returned.size() > 1 ? returned.get(1) : ItemStack.EMPTY);
        }
    }

    public Optional<KegPouringRecipe> getPouringRecipe(ItemStack stack) {
        return level == null ? Optional.empty() : level.getRecipeManager().getAllRecipesFor(BnCRecipeTypes.KEG_POURING)
                .stream().map(RecipeHolder::value)
                .filter(recipe -> !stack.isEmpty() && ItemStack.isSameItem(recipe.getOutput(), stack))
                .findFirst();
    }

    public List<ItemStack> fluidExtract(ItemStack slotIn, int maxTakeAmount, boolean inGui, boolean isCreative) {
        ItemStack back = null;
        Optional<KegPouringRecipe> pouring = getPouringRecipe(slotIn);
        if (pouring.isPresent()) {
            FluidStack fluid = new FluidStack(pouring.get().getRawFluid().fluid(), (int) pouring.get().getRawFluid().amount());
            if (fluid.getAmount() <= maxTakeAmount && fluidTank.fill(fluid, FluidAction.SIMULATE) == fluid.getAmount()) {
                fluidTank.fill(fluid, FluidAction.EXECUTE);
                back = pouring.get().getContainer().copy();
            }
        } else if (!fluidTank.isEmpty()) {
            FluidActionResult result = FluidUtil.tryEmptyContainer(slotIn, fluidTank, maxTakeAmount, null, true);
            back = result.isSuccess() ? result.getResult() : null;
        }
        if (back == null) return List.of();
        inventoryChanged();
        if (isCreative) return List.of(slotIn);
        slotIn.shrink(1);
        return slotIn.isEmpty() ? List.of(back) : List.of(back, slotIn);
    }

    public CompoundTag writeDrink(CompoundTag compound, HolderLookup.Provider provider) {
        compound.putString("id", BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(BnCBlocks.KEG_ENTITY.get()).toString());
        compound.put("FluidTank", fluidTank.writeToNBT(provider, new CompoundTag()));
        return compound;
    }

    @Override
    public void loadAdditional(CompoundTag compound, HolderLookup.Provider provider) {
        inventory.deserializeNBT(provider, compound.getCompound("Inventory"));
        fluidTank.readFromNBT(provider, compound.getCompound("FluidTank"));
        kegTemperature = compound.contains("Temperature") ? compound.getInt("Temperature") : NORMAL_TEMPERATURE;
        fermentTime = compound.getInt("FermentTime");
        customName = compound.contains("CustomName") ? Component.literal(compound.getString("CustomName")) : null;
    }

    @Override
    public void saveAdditional(CompoundTag compound, HolderLookup.Provider provider) {
        compound.put("Inventory", inventory.serializeNBT(provider));
        compound.put("FluidTank", fluidTank.writeToNBT(provider, new CompoundTag()));
        compound.putInt("Temperature", kegTemperature);
        compound.putInt("FermentTime", fermentTime);
        if (customName != null) compound.putString("CustomName", customName.getString());
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider provider) { return saveWithoutMetadata(provider); }

    public Component getCustomName() { return customName; }

    public Component getName() {
        return customName != null ? customName : Component.translatable("container.brewinandchewin.keg");
    }

    @Override
    public Component getDisplayName() { return getName(); }

    @Override
    public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) { return null; }

    private final class SidedHandler implements IItemHandlerModifiable {
        private final int first;
        private final int last;

        private SidedHandler(int first, int last) {
            this.first = first;
            this.last = last;
        }

        private boolean inserts(int slot) { return slot >= first && slot <= last; }

        @Override
        public int getSlots() { return inventory.getSlots(); }

        @Override
        public ItemStack getStackInSlot(int slot) { return inventory.getStackInSlot(slot); }

        @Override
        public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
            return inserts(slot) ? inventory.insertItem(slot, stack, simulate) : stack;
        }

        @Override
        public ItemStack extractItem(int slot, int amount, boolean simulate) {
            return slot == RESULT_SLOT ? inventory.extractItem(slot, amount, simulate) : ItemStack.EMPTY;
        }

        @Override
        public int getSlotLimit(int slot) { return inventory.getSlotLimit(slot); }

        @Override
        public boolean isItemValid(int slot, ItemStack stack) {
            return inserts(slot) && inventory.isItemValid(slot, stack);
        }

        @Override
        public void setStackInSlot(int slot, ItemStack stack) { inventory.setStackInSlot(slot, stack); }
    }
}
