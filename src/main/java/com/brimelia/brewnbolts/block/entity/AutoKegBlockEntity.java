/*
 * Block entity for a keg that can be automated. It runs the normal keg fermentation each tick and
 * watches for the tank's fluid changing while not empty, which marks a finished drink. While that
 * flag is set, it pushes the drink into the fluid handler of the block it is mounted on. A
 * two-slot upgrade inventory holds a brew filter and a stack of heating casks or ice crates; the
 * filter restricts what the capability handlers accept, and the regulator shifts the keg
 * temperature. The block entity also supplies read-only menu data, saves upgrades and the flag to
 * NBT, and builds a goggle tooltip.
 */
package com.brimelia.brewnbolts.block.entity;

import com.simibubi.create.api.equipment.goggles.IHaveGoggleInformation;
import com.brimelia.brewnbolts.block.AutoKegBlock;
import com.brimelia.brewnbolts.item.BrewFilterItem;
import com.brimelia.brewnbolts.menu.AutoKegMenu;
import com.brimelia.brewnbolts.registry.BnBBlockEntityTypes;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.FluidUtil;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.IItemHandlerModifiable;
import net.neoforged.neoforge.items.ItemStackHandler;

import org.jetbrains.annotations.Nullable;

import umpaz.brewinandchewin.common.block.entity.KegBlockEntity;
import umpaz.brewinandchewin.common.registry.BnCItems;

public class AutoKegBlockEntity extends KegBlockEntity implements IHaveGoggleInformation {

    /**
     * Caps how much fluid (in millibuckets) can leave the keg each tick, so a full bucket of 1000
     * takes at least four ticks to drain.
     */
    private static final int MAX_TRANSFER_PER_TICK = 250;
    /**
     * Gap in game ticks: the drain sound plays again only after more than this many ticks pass
     * without a transfer.
     */
    private static final int DRINK_LEFT_SOUND_GAP = 20;

    public static final int FILTER_SLOT = 0;
    public static final int REGULATOR_SLOT = 1;
    public static final int MAX_REGULATORS = 3;

    /**
     * Slot 0 holds one brew filter. Slot 1 holds up to three regulators of a single item type,
     * because a slot holds only one stack.
     */
    private final ItemStackHandler upgrades = new ItemStackHandler(2) {
        @Override
        public boolean isItemValid(int slot, ItemStack stack) {
            return slot == FILTER_SLOT ? stack.getItem() instanceof BrewFilterItem : isRegulator(stack);
        }

        @Override
        public int getSlotLimit(int slot) {
            return slot == FILTER_SLOT ? 1 : MAX_REGULATORS;
        }

        @Override
        protected void onContentsChanged(int slot) {
            inventoryChanged();
            // The temperature is recomputed only on the server and only after a level is attached,
            // which skips changes made during NBT loading.
            if (slot == REGULATOR_SLOT && level != null && !level.isClientSide()) {
                updateTemperature();
            }
        }
    };

    /**
     * Starting at half of Long.MIN_VALUE keeps now - lastDrinkLeftTick from overflowing. With
     * MIN_VALUE itself, any positive game time would wrap to a negative difference and silence the
     * first sound.
     */
    private long lastDrinkLeftTick = Long.MIN_VALUE / 2;
    /**
     * Set when fermentation changes the tank's fluid and cleared once the tank is empty; this flag
     * alone enables auto-output, so unfermented base fluid is never pushed out.
     */
    private boolean holdingFinishedDrink;

    private final IItemHandler itemHandler;
    private final IFluidHandler fluidHandler;

    public AutoKegBlockEntity(BlockPos pos, BlockState state) {
        super(pos, state);
        // Top-side slots are treated as ingredients and bottom-side slots as container and result.
        // The casts require the parent's sided handlers to be modifiable.
        this.itemHandler = new FilteredKegItemHandler(
                this,
                (IItemHandlerModifiable) getSidedHandler(Direction.UP),
                (IItemHandlerModifiable) getSidedHandler(Direction.DOWN)
        );
        this.fluidHandler = new FilteredKegFluidHandler(this, getFluidTank());
    }

    @Override
    public BlockEntityType<?> getType() {
        return BnBBlockEntityTypes.AUTO_KEG.get();
    }

    /**
     * Compares the fluid identity before and after the parent's fermenting tick. A change, such as
     * a base fluid turning into the brewed drink, with fluid still left counts as a finished
     * drink.
     */
    public static void autoKegTick(Level level, BlockPos pos, BlockState state, AutoKegBlockEntity keg) {
        Fluid before = keg.getFluidTank().getAbstractedFluid().fluid();
        KegBlockEntity.fermentingTick(level, pos, state, keg);
        Fluid after = keg.getFluidTank().getAbstractedFluid().fluid();
        if (before != after && !keg.getFluidTank().isEmpty()) {
            keg.holdingFinishedDrink = true;
            keg.setChanged();
        }
        // Runs on every tick the flag is set, not just the tick that finished, so draining resumes
        // once the target has room.
        if (keg.holdingFinishedDrink) {
            keg.pushIntoAttachedTanks();
        }
    }

    private void pushIntoAttachedTanks() {
        IFluidHandler tank = getFluidTank();
        boolean changed = false;

        Direction mount = getBlockState().getValue(AutoKegBlock.MOUNT);
        BlockPos mountedOn = worldPosition.relative(mount);

        // Nothing is pushed into another keg, and the target handler is queried from the side
        // facing this keg.
        if (!tank.getFluidInTank(0).isEmpty()
                && !(level.getBlockEntity(mountedOn) instanceof KegBlockEntity)) {
            IFluidHandler target = level.getCapability(
                    Capabilities.FluidHandler.BLOCK, mountedOn, mount.getOpposite());
            // A non-empty result means some fluid actually moved, for example 250 of the 1000 in
            // the tank.
            if (target != null && !FluidUtil.tryFluidTransfer(
                    target, tank, MAX_TRANSFER_PER_TICK, true).isEmpty()) {
                onDrinkLeft();
                changed = true;
            }
        }

        // Checked even when no transfer happened, so the flag also clears when the tank is emptied
        // another way.
        if (tank.getFluidInTank(0).isEmpty()) {
            holdingFinishedDrink = false;
            changed = true;
        }

        if (changed) {
            inventoryChanged();
        }
    }

    /**
     * Simulates the fill through the filtered handler, so filter rules apply; items that hold no
     * fluid return false.
     */
    public boolean acceptsFluidFromHand(ItemStack stack) {
        FluidStack carried = FluidUtil.getFluidContained(stack).orElse(FluidStack.EMPTY);
        return !carried.isEmpty()
                && fluidHandler.fill(carried, IFluidHandler.FluidAction.SIMULATE) > 0;
    }

    /**
     * The timestamp is updated on every transfer, so continuous draining stays silent. With
     * transfers on ticks 100 to 103, only tick 100 plays, provided the previous transfer was more
     * than 20 ticks earlier.
     */
    void onDrinkLeft() {
        long now = level.getGameTime();
        if (now - lastDrinkLeftTick > DRINK_LEFT_SOUND_GAP) {
            level.playSound(null, worldPosition, SoundEvents.BUCKET_EMPTY,
                    SoundSource.BLOCKS, 1.0F, 0.8F);
        }
        lastDrinkLeftTick = now;
    }

    public boolean isHoldingFinishedDrink() {
        return holdingFinishedDrink;
    }

    public ItemStack getFilter() {
        return upgrades.getStackInSlot(FILTER_SLOT);
    }

    /**
     * Stores a copy, so later changes to the caller's stack do not reach the keg.
     */
    public void setFilter(ItemStack filter) {
        upgrades.setStackInSlot(FILTER_SLOT, filter.copy());
    }

    public boolean hasFilter() {
        return !getFilter().isEmpty();
    }

    public ItemStack getRegulator() {
        return upgrades.getStackInSlot(REGULATOR_SLOT);
    }

    public IItemHandlerModifiable getUpgrades() {
        return upgrades;
    }

    /**
     * Each set fires onContentsChanged, so clearing the regulator also recomputes the temperature
     * on the server.
     */
    public void clearUpgrades() {
        upgrades.setStackInSlot(FILTER_SLOT, ItemStack.EMPTY);
        upgrades.setStackInSlot(REGULATOR_SLOT, ItemStack.EMPTY);
    }

    public static boolean isRegulator(ItemStack stack) {
        return stack.is(BnCItems.HEATING_CASK) || stack.is(BnCItems.ICE_CRATE);
    }

    /**
     * One unit per item: three heating casks give +3, two ice crates give -2, and an empty slot
     * gives 0.
     */
    public int getRegulatorHeat() {
        ItemStack regulator = getRegulator();
        if (regulator.is(BnCItems.HEATING_CASK)) return regulator.getCount();
        if (regulator.is(BnCItems.ICE_CRATE)) return -regulator.getCount();
        return 0;
    }

    @Override
    public void updateTemperature() {
        // The parent computes the base temperature first, and the regulator offset is added on
        // top, e.g. base 1 with three casks becomes 4.
        super.updateTemperature();
        int heat = getRegulatorHeat();
        if (heat != 0) {
            kegTemperature += heat;
        }
    }

    @Override
    public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
        return new AutoKegMenu(id, inventory, this, menuData);
    }

    /**
     * True only if a recipe matches the contents while ignoring temperature, and the current
     * temperature suits that recipe.
     */
    private boolean isFermenting() {
        return getRecipeWithoutTemperature()
                .map(recipe -> isValidTemp(getTemperature(),
                        recipe.value().getTemperature()))
                .orElse(false);
    }

    /**
     * Values are computed when read, for the menu to sync; set is a no-op because the client
     * cannot change them. An empty tank reports fluid id -1, otherwise the fluid's numeric
     * registry id.
     */
    private final ContainerData menuData = new ContainerData() {
        @Override
        public int get(int index) {
            FluidStack fluid = getFluidTank().getFluidInTank(0);
            return switch (index) {
                case AutoKegMenu.DATA_FERMENT_TIME -> kegData.get(0);
                case AutoKegMenu.DATA_FERMENT_TIME_TOTAL -> kegData.get(1);
                case AutoKegMenu.DATA_TEMPERATURE -> getTemperature();
                case AutoKegMenu.DATA_FERMENTING -> isFermenting() ? 1 : 0;
                case AutoKegMenu.DATA_FLUID_ID -> fluid.isEmpty()
                        ? -1
                        : BuiltInRegistries.FLUID.getId(fluid.getFluid());
                case AutoKegMenu.DATA_FLUID_AMOUNT -> fluid.getAmount();
                default -> 0;
            };
        }

        @Override
        public void set(int index, int value) {}

        @Override
        public int getCount() {
            return AutoKegMenu.DATA_COUNT;
        }
    };

    /**
     * Each side gets the same handler instance.
     */
    public @Nullable IItemHandler getItemHandler(@Nullable Direction side) {
        return itemHandler;
    }

    public IFluidHandler getFluidHandler(@Nullable Direction side) {
        return fluidHandler;
    }

    @Override
    public Component getName() {
        Component customName = getCustomName();
        return customName != null ? customName : Component.translatable("container.brewnbolts.auto_keg");
    }

    @Override
    public CompoundTag writeDrink(CompoundTag compound, HolderLookup.Provider provider) {
        super.writeDrink(compound, provider);
        // Stored under the standard block entity "id" key after the parent's data, so the tag
        // names the auto keg type.
        compound.putString("id", BnBBlockEntityTypes.AUTO_KEG.getId().toString());
        return compound;
    }

    @Override
    public void loadAdditional(CompoundTag compound, HolderLookup.Provider provider) {
        // A missing key gives an empty compound, which parses to an empty stack, so slots absent
        // from the tag are cleared.
        super.loadAdditional(compound, provider);
        upgrades.setStackInSlot(FILTER_SLOT,
                ItemStack.parseOptional(provider, compound.getCompound("BrewFilter")));
        upgrades.setStackInSlot(REGULATOR_SLOT,
                ItemStack.parseOptional(provider, compound.getCompound("Regulator")));
        holdingFinishedDrink = compound.getBoolean("HoldingFinishedDrink");
    }

    @Override
    public void saveAdditional(CompoundTag compound, HolderLookup.Provider provider) {
        super.saveAdditional(compound, provider);
        writeAutoKegData(compound, provider);
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider provider) {
        CompoundTag compound = super.getUpdateTag(provider);
        writeAutoKegData(compound, provider);
        return compound;
    }

    /**
     * Used for both disk saves and client update tags. Empty upgrade slots are left out, and
     * loadAdditional reads them back as empty.
     */
    private void writeAutoKegData(CompoundTag compound, HolderLookup.Provider provider) {
        if (hasFilter()) {
            compound.put("BrewFilter", getFilter().save(provider));
        }
        if (!getRegulator().isEmpty()) {
            compound.put("Regulator", getRegulator().save(provider));
        }
        compound.putBoolean("HoldingFinishedDrink", holdingFinishedDrink);
        compound.putInt("Temperature", kegTemperature);
    }

    @Override
    public boolean addToGoggleTooltip(List<Component> tooltip, boolean isPlayerSneaking) {
        // Filter ingredients are listed in gray, one line per non-empty slot, then the filter's
        // base fluid in gold, then the tank contents. Returning true tells Create to show the
        // tooltip.
        tooltip.add(Component.literal("    ").append(Component.translatable("brewnbolts.goggles.auto_keg")));

        if (hasFilter()) {
            NonNullList<ItemStack> contents = BrewFilterItem.getContents(getFilter());
            for (int i = 0; i < BrewFilterItem.INGREDIENT_SLOTS; i++) {
                if (!contents.get(i).isEmpty()) {
                    tooltip.add(Component.literal("     ")
                            .append(contents.get(i).getHoverName())
                            .withStyle(ChatFormatting.GRAY));
                }
            }
            FluidStack base = BrewFilterItem.getFluid(contents.get(BrewFilterItem.FLUID_SLOT));
            if (!base.isEmpty()) {
                tooltip.add(Component.literal("     ")
                        .append(Component.translatable("item.brewnbolts.brew_filter.base",
                                base.getHoverName()))
                        .withStyle(ChatFormatting.GOLD));
            }
        }

        containedFluidTooltip(tooltip, isPlayerSneaking, getFluidTank());
        return true;
    }
}
