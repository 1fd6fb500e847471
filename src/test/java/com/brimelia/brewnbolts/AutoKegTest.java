package com.brimelia.brewnbolts;

import static com.brimelia.brewnbolts.Host.POS;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brimelia.brewnbolts.block.AutoKegBlock;
import com.brimelia.brewnbolts.block.entity.AutoKegBlockEntity;
import com.brimelia.brewnbolts.client.AutoKegScreen;
import com.brimelia.brewnbolts.menu.AutoKegMenu;
import com.brimelia.brewnbolts.registry.BnBBlockEntityTypes;
import com.brimelia.brewnbolts.registry.BnBEffects;
import com.brimelia.brewnbolts.registry.BnBFluids;
import com.brimelia.brewnbolts.registry.BnBItems;
import com.simibubi.create.content.equipment.goggles.GogglesItem;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Clearable;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.fluids.capability.IFluidHandler.FluidAction;
import net.neoforged.neoforge.fluids.capability.templates.FluidTank;
import net.neoforged.neoforge.items.IItemHandler;

import org.junit.jupiter.api.Test;

import umpaz.brewinandchewin.common.registry.BnCItems;
import umpaz.brewinandchewin.neoforge.BrewinAndChewinNeoForge;

class AutoKegTest {
    /** A plain 4000 mB tank block with a fluid capability, for the keg to push into. */
    static final class Tank extends BlockEntity {
        static final Block BLOCK = new TankBlock();
        static final BlockEntityType<Tank> TYPE = BlockEntityType.Builder.of(Tank::new, BLOCK).build(null);
        final FluidTank tank = new FluidTank(4000);

        Tank(BlockPos pos, BlockState state) {
            super(TYPE, pos, state);
        }
    }

    static final class TankBlock extends Block implements EntityBlock {
        TankBlock() {
            super(BlockBehaviour.Properties.of());
        }

        @Override
        public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
            return new Tank(pos, state);
        }
    }

    static {
        Host.level();
        new RegisterCapabilitiesEvent().registerBlockEntity(Capabilities.FluidHandler.BLOCK, Tank.TYPE, (tank, side) -> tank.tank);
    }

    @Test
    void placementSetsMountAttachedAndFrontFromTheClickedFaceAndTheLook() {
        for (Object[] c : new Object[][] {{Direction.UP, Direction.DOWN, Direction.EAST}, {Direction.NORTH, Direction.SOUTH, Direction.NORTH},
                {Direction.DOWN, Direction.UP, Direction.EAST}}) {
            Level level = Host.level();
            Host.player(level).setYRot(90);
            BlockState state = Host.keg(level, (Player) level.entities.get(0), (Direction) c[0]).getBlockState();
            assertEquals(List.of(c[1], true, c[2]), List.of(state.getValue(AutoKegBlock.MOUNT), state.getValue(AutoKegBlock.ATTACHED),
                    AutoKegBlock.getFront(state)));
        }
    }

    @Test
    void usingTheKegOpensItsMenuAndOnlyTheServerTicksIt() {
        Level level = Host.level();
        ServerPlayer player = Host.player(level);
        AutoKegBlockEntity keg = Host.keg(level, player, Direction.UP);
        Player client = Host.client(level);
        keg.getBlockState().useWithoutItem(level, player, Host.hit(POS, Direction.UP));
        assertSame(keg, ((AutoKegMenu) player.containerMenu).keg);
        assertSame(keg, ((AutoKegMenu) client.containerMenu).keg);
        assertInstanceOf(AutoKegScreen.class, Minecraft.getInstance().screen);
        EntityBlock block = (EntityBlock) keg.getBlockState().getBlock();
        assertNull(block.getTicker(client.level(), keg.getBlockState(), BnBBlockEntityTypes.AUTO_KEG.get()));
        assertTrue(block.getTicker(level, keg.getBlockState(), BnBBlockEntityTypes.AUTO_KEG.get()) != null);
    }

    /** A keg on the block below, with wheat and water in it. */
    private static AutoKegBlockEntity brewingKeg(Level level, Block below) {
        AutoKegBlockEntity keg = Host.keg(level, null, Direction.UP);
        level.setBlock(POS.relative(Direction.DOWN), below.defaultBlockState(), 3);
        keg.getInventory().setStackInSlot(0, new ItemStack(Items.WHEAT));
        keg.getFluidTank().fill(new FluidStack(Fluids.WATER, 1000), FluidAction.EXECUTE);
        return keg;
    }

    private static void tick(Level level, int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.tick();
        }
    }

    @Test
    void fermentsThenPushesTheDrinkIntoTheTankItIsMountedOnButNeverIntoAKeg() {
        Level level = Host.level();
        AutoKegBlockEntity keg = brewingKeg(level, Tank.BLOCK);
        IFluidHandler handler = level.getCapability(Capabilities.FluidHandler.BLOCK, POS, Direction.UP);
        assertTrue(handler.drain(100, FluidAction.SIMULATE).isEmpty());
        tick(level, 5);
        FluidTank below = ((Tank) level.getBlockEntity(POS.relative(Direction.DOWN))).tank;
        assertEquals(List.of(250, 750, 100), List.of(below.getFluidAmount(), keg.getFluidTank().getFluidAmount(),
                handler.drain(100, FluidAction.SIMULATE).getAmount()));
        assertSame(BnBFluids.COGBREW.source.get(), below.getFluid().getFluid());
        tick(level, 3);
        assertEquals(1000, below.getFluidAmount());
        assertFalse(keg.isHoldingFinishedDrink());
        assertEquals(1, level.sounds.size());

        Level kegs = Host.level();
        AutoKegBlockEntity onKeg = brewingKeg(kegs, BrewinAndChewinNeoForge.KEG);
        tick(kegs, 8);
        assertEquals(1000, onKeg.getFluidTank().getFluidAmount());
        assertTrue(onKeg.isHoldingFinishedDrink());
    }

    @Test
    void regulatorsShiftTheTemperatureAndSoWhetherTheRecipeFerments() {
        Level level = Host.level();
        AutoKegBlockEntity keg = brewingKeg(level, Blocks.STONE);
        assertEquals(2, keg.getUpgrades().insertItem(1, new ItemStack(BnCItems.HEATING_CASK, 5), false).getCount());
        assertEquals(6, keg.getTemperature());
        keg.getUpgrades().setStackInSlot(1, new ItemStack(BnCItems.ICE_CRATE));
        assertEquals(2, keg.getTemperature());
        tick(level, 10);
        assertSame(Fluids.WATER, keg.getFluidTank().getFluid().getFluid());
        keg.getUpgrades().setStackInSlot(1, ItemStack.EMPTY);
        tick(level, 5);
        assertSame(BnBFluids.COGBREW.source.get(), keg.getFluidTank().getFluid().getFluid());
    }

    @Test
    void filterLimitsAutomationAndHandPouringAndOnlyTheResultCanBeExtracted() {
        Level level = Host.level();
        ServerPlayer player = Host.player(level);
        AutoKegBlockEntity keg = Host.keg(level, player, Direction.UP);
        IFluidHandler fluids = level.getCapability(Capabilities.FluidHandler.BLOCK, POS, Direction.NORTH);
        FluidStack beer = new FluidStack(BnBItems.DRINK_BUCKETS.get("beer").get().getFluid(), 1000);
        assertEquals(1000, fluids.fill(beer, FluidAction.SIMULATE));

        ItemStack filter = Host.filter(new ItemStack(Items.WHEAT), ItemStack.EMPTY, ItemStack.EMPTY, ItemStack.EMPTY,
                new ItemStack(Items.WATER_BUCKET));
        keg.getBlockState().useItemOn(filter, level, player, InteractionHand.MAIN_HAND, Host.hit(POS, Direction.UP));
        assertTrue(keg.hasFilter() && filter.isEmpty());
        IItemHandler items = level.getCapability(Capabilities.ItemHandler.BLOCK, POS, Direction.DOWN);
        assertEquals(List.of(false, false, true), List.of(items.insertItem(0, new ItemStack(Items.SUGAR), false).isEmpty(),
                items.insertItem(1, new ItemStack(Items.WHEAT), false).isEmpty(), items.insertItem(0, new ItemStack(Items.WHEAT), false).isEmpty()));
        assertEquals(List.of(0, 1000), List.of(fluids.fill(beer, FluidAction.SIMULATE),
                fluids.fill(new FluidStack(Fluids.WATER, 1000), FluidAction.SIMULATE)));

        ItemStack beerBucket = Host.bucket("beer");
        player.setItemInHand(InteractionHand.MAIN_HAND, beerBucket);
        keg.getBlockState().useItemOn(beerBucket, level, player, InteractionHand.MAIN_HAND, Host.hit(POS, Direction.UP));
        assertSame(beerBucket, player.getMainHandItem());
        assertTrue(keg.getFluidTank().isEmpty());

        keg.getInventory().setStackInSlot(5, new ItemStack(BnCItems.TANKARD));
        assertEquals(List.of(true, false), List.of(items.extractItem(0, 1, false).isEmpty(), items.extractItem(5, 1, false).isEmpty()));
    }

    @Test
    void handPoursAContainerWhoseFluidAPouringRecipeUsesIntoAnEmptyKegAndClearingEmptiesIt() {
        Level level = Host.level();
        ServerPlayer player = Host.player(level);
        AutoKegBlockEntity keg = Host.keg(level, player, Direction.UP);
        for (String drink : List.of("beer", "cogbrew")) {
            player.setItemInHand(InteractionHand.MAIN_HAND, Host.bucket(drink));
            keg.getBlockState().useItemOn(player.getMainHandItem(), level, player, InteractionHand.MAIN_HAND, Host.hit(POS, Direction.UP));
        }
        assertSame(Items.BUCKET, player.getMainHandItem().getItem());
        assertSame(BnBFluids.COGBREW.source.get(), keg.getFluidTank().getFluid().getFluid());

        keg.getInventory().setStackInSlot(0, new ItemStack(Items.WHEAT));
        keg.setFilter(Host.filter(new ItemStack(Items.WHEAT)));
        ((Clearable) keg).clearContent();
        assertTrue(keg.getInventory().getStackInSlot(0).isEmpty() && !keg.hasFilter());
    }

    @Test
    void gogglesShowTheFilterItsBaseAndTheTank() {
        Level level = Host.level();
        ServerPlayer player = Host.player(level);
        AutoKegBlockEntity keg = Host.keg(level, player, Direction.UP);
        keg.setFilter(Host.filter(new ItemStack(BnBItems.CHORUS_COSMO.get()), ItemStack.EMPTY, ItemStack.EMPTY, ItemStack.EMPTY,
                Host.bucket("cogbrew")));
        keg.getFluidTank().fill(new FluidStack(BnBFluids.COGBREW.source.get(), 500), FluidAction.EXECUTE);
        assertEquals(List.of(), GogglesItem.overlayTooltip(player, level, POS));
        player.addEffect(new MobEffectInstance(BnBEffects.ENGINEERS_INSIGHT, 100, 0));
        assertEquals(List.of("    Auto Keg Info:", "     Chorus Cosmo", "     Base: Cogbrew", "    Cogbrew", "     500 mB / 1000 mB"),
                GogglesItem.overlayTooltip(player, level, POS).stream().map(Component::getString).toList());
    }

    @Test
    void savedKegKeepsItsUpgradesFlagAndTemperatureAndItsItemRestoresTheDrink() {
        Level level = Host.level();
        ServerPlayer player = Host.player(level);
        AutoKegBlockEntity keg = brewingKeg(level, Blocks.STONE);
        tick(level, 5);
        keg.getUpgrades().setStackInSlot(1, new ItemStack(BnCItems.HEATING_CASK, 2));
        keg.setFilter(Host.filter(new ItemStack(Items.WHEAT)));
        AutoKegBlockEntity loaded = new AutoKegBlockEntity(POS, keg.getBlockState());
        loaded.loadWithComponents(keg.saveWithoutMetadata(level.registryAccess()), level.registryAccess());
        assertEquals(List.of(true, 5, 2, true), List.of(loaded.isHoldingFinishedDrink(), loaded.getTemperature(),
                loaded.getRegulator().getCount(), loaded.hasFilter()));

        keg.getBlockState().getBlock().playerWillDestroy(level, POS, keg.getBlockState(), player);
        ItemStack item = ((ItemEntity) level.entities.get(1)).getItem();
        assertEquals("brewnbolts:auto_keg", item.get(DataComponents.BLOCK_ENTITY_DATA).getString("id"));
        level.setBlock(POS, Blocks.AIR.defaultBlockState(), 3);
        AutoKegBlockEntity restored = Host.place(level, player, item, Direction.UP);
        assertEquals(1000, restored.getFluidTank().getFluidAmount());
    }
}
