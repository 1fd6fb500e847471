// Stand-in for Brewin' and Chewin': the keg; slots 0-3 ingredients, 4 a fluid container, 5 the result; a tank; temperature 1-5.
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
import umpaz.brewinandchewin.neoforge.*;

public class KegBlockEntity extends BlockEntity implements MenuProvider {
	private final AbstractedItemHandler inventory = new AbstractedItemHandler(6) {
		protected void onContentsChanged(int slot) { inventoryChanged(); }
	};
	private final AbstractedFluidTank fluidTank = new AbstractedFluidTank(1000, this::inventoryChanged);
	private final Object2IntOpenHashMap<ResourceLocation> usedRecipeTracker = new Object2IntOpenHashMap<>();
	protected int kegTemperature = 3;
	private final int[] fermentTime = new int[2];
	protected final ContainerData kegData = new SimpleContainerData(2) {
		public int get(int index) { return fermentTime[index]; }
	};
	public KegBlockEntity(BlockPos pos, BlockState state) { super(BrewinAndChewinNeoForge.KEG_ENTITY.get(), pos, state); }
	public AbstractedItemHandler getInventory() { return inventory; }
	public IItemHandler getSidedHandler(Direction side) { return inventory; }
	public AbstractedFluidTank getFluidTank() { return fluidTank; }
	public int getTemperature() { return kegTemperature; }
	/**
	 * Always resets the temperature to 3 in this stub, whereas the real keg works it out from the
	 * heat and cold sources around it.
	 */
	public void updateTemperature() { kegTemperature = 3; }
	public static boolean isValidTemp(int temperature, int recipeTemperature) {
		return recipeTemperature == 0 || temperature == recipeTemperature;
	}
	public void inventoryChanged() {
		setChanged();
		if (level != null) level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), Block.UPDATE_ALL);
	}
	public static void fermentingTick(Level level, BlockPos pos, BlockState state, KegBlockEntity keg) {
		keg.emptyContainerSlot();
		Optional<RecipeHolder<KegFermentingRecipe>> recipe = keg.getRecipeWithoutTemperature()
				.filter(found -> isValidTemp(keg.kegTemperature, found.value().getTemperature()));
		keg.fermentTime[1] = recipe.map(found -> found.value().getFermentingTime()).orElse(0);
		keg.fermentTime[0] = recipe.isEmpty() ? 0 : keg.fermentTime[0] + 1;
		if (recipe.isPresent() && keg.fermentTime[0] >= keg.fermentTime[1]) {
			for (int slot = 0; slot < 4; slot++) keg.inventory.extractItem(slot, 1, false);
			KegFermentingRecipe done = recipe.get().value();
			done.getFluidIngredient().ifPresent(input -> keg.fluidTank.drain((int) input.amount(), FluidAction.EXECUTE));
			done.getResult().left().ifPresent(fluid -> keg.fluidTank.setFluid(new FluidStack(fluid.fluid(), (int) fluid.amount())));
			done.getResult().right().ifPresent(item -> keg.inventory.insertItem(5, item.copy(), false));
			keg.usedRecipeTracker.addTo(recipe.get().id(), 1);
			keg.fermentTime[0] = 0;
			keg.inventoryChanged();
		}
	}
	public Optional<RecipeHolder<KegFermentingRecipe>> getRecipeWithoutTemperature() {
		List<ItemStack> ingredients = new ArrayList<>();
		for (int slot = 0; slot < 4; slot++) if (!inventory.getStackInSlot(slot).isEmpty()) ingredients.add(inventory.getStackInSlot(slot));
		return level.getRecipeManager().getAllRecipesFor(BnCRecipeTypes.FERMENTING).stream()
				.filter(recipe -> recipe.value().matches(ingredients, fluidTank.getAbstractedFluid())).findFirst();
	}
	private void emptyContainerSlot() {
		ItemStack container = inventory.getStackInSlot(4);
		if (container.isEmpty() || !inventory.getStackInSlot(5).isEmpty()) return;
		List<ItemStack> returned = fluidExtract(container.copy(), Integer.MAX_VALUE, true, false);
		if (returned.isEmpty()) return;
		inventory.setStackInSlot(5, returned.get(0));
		inventory.setStackInSlot(4, returned.size() > 1 ? returned.get(1) : ItemStack.EMPTY);
	}
	public Optional<KegPouringRecipe> getPouringRecipe(ItemStack stack) {
		return level.getRecipeManager().getAllRecipesFor(BnCRecipeTypes.KEG_POURING).stream().map(RecipeHolder::value)
				.filter(recipe -> !stack.isEmpty() && ItemStack.isSameItem(recipe.getOutput(), stack)).findFirst();
	}
	/** Pours one item: a drink a pouring recipe names gives back its container, a fluid container tops up its fluid. */
	public List<ItemStack> fluidExtract(ItemStack slotIn, int maxTakeAmount, boolean inGui, boolean isCreative) {
		ItemStack back = ItemStack.EMPTY;
		Optional<KegPouringRecipe> pouring = getPouringRecipe(slotIn);
		if (pouring.isPresent()) {
			FluidStack fluid = new FluidStack(pouring.get().getRawFluid().fluid(), (int) pouring.get().getRawFluid().amount());
			if (fluidTank.fill(fluid, FluidAction.SIMULATE) == fluid.getAmount()) {
				fluidTank.fill(fluid, FluidAction.EXECUTE);
				back = pouring.get().getContainer().copy();
			}
		} else if (!fluidTank.isEmpty()) {
			back = FluidUtil.tryEmptyContainer(slotIn, fluidTank, maxTakeAmount, null, true).getResult();
		}
		if (back.isEmpty()) return List.of();
		if (isCreative) return List.of(slotIn);
		slotIn.shrink(1);
		return slotIn.isEmpty() ? List.of(back) : List.of(back, slotIn);
	}
	public CompoundTag writeDrink(CompoundTag compound, HolderLookup.Provider provider) {
		compound.putString("id", BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(BrewinAndChewinNeoForge.KEG_ENTITY.get()).toString());
		compound.put("FluidTank", fluidTank.writeToNBT(provider, new CompoundTag()));
		return compound;
	}
	public void loadAdditional(CompoundTag compound, HolderLookup.Provider provider) {
		fluidTank.readFromNBT(provider, compound.getCompound("FluidTank"));
		kegTemperature = compound.contains("Temperature") ? compound.getInt("Temperature") : 3;
	}
	public void saveAdditional(CompoundTag compound, HolderLookup.Provider provider) {
		compound.put("FluidTank", fluidTank.writeToNBT(provider, new CompoundTag()));
		compound.putInt("Temperature", kegTemperature);
	}
	public CompoundTag getUpdateTag(HolderLookup.Provider provider) { return saveWithoutMetadata(provider); }
	public Component getCustomName() { return null; }
	public Component getName() { return Component.translatable("container.brewinandchewin.keg"); }
	public Component getDisplayName() { return getName(); }
	/**
	 * Returns no menu, unlike the real keg, which opens its own container screen.
	 */
	public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) { return null; }
}
