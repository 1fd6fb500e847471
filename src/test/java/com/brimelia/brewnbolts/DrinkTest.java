package com.brimelia.brewnbolts;

import static com.brimelia.brewnbolts.Host.POS;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brimelia.brewnbolts.registry.BnBBlocks;
import com.brimelia.brewnbolts.registry.BnBEffects;
import com.brimelia.brewnbolts.registry.BnBItems;
import com.simibubi.create.content.equipment.goggles.GogglesItem;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.Test;

import umpaz.brewinandchewin.common.registry.BnCEffects;
import umpaz.brewinandchewin.common.registry.BnCItems;

class DrinkTest {
    @Test
    void dispenserEmptiesADrinkBucketIntoAirAndDropsItAgainstABlock() {
        Level level = Host.level();
        BlockState east = Blocks.DISPENSER.defaultBlockState().setValue(DispenserBlock.FACING, Direction.EAST);
        assertSame(Items.BUCKET, Blocks.DISPENSER.dispenseFrom(level, east, POS, Host.bucket("mead")).getItem());
        assertSame(BnBBlocks.DRINK_BLOCKS.get("mead").get(), level.getBlockState(POS.relative(Direction.EAST)).getBlock());

        level.setBlock(POS.relative(Direction.WEST), Blocks.STONE.defaultBlockState(), 3);
        assertTrue(Blocks.DISPENSER.dispenseFrom(level, east.setValue(DispenserBlock.FACING, Direction.WEST), POS, Host.bucket("mead")).isEmpty());
        assertSame(BnBItems.DRINK_BUCKETS.get("mead").get(), ((ItemEntity) level.entities.get(0)).getItem().getItem());
        assertSame(Blocks.STONE, level.getBlockState(POS.relative(Direction.WEST)).getBlock());
    }

    @Test
    void cogbrewPintGivesEngineersInsightAndItsDrinkerCountsAsWearingGoggles() {
        Level level = Host.level();
        ServerPlayer player = new ServerPlayer(level);
        assertFalse(GogglesItem.isWearingGoggles(player));
        ItemStack pint = new ItemStack(BnBItems.COGBREW_PINT.get());
        assertSame(BnCItems.TANKARD, pint.getItem().finishUsingItem(pint, level, player).getItem());
        assertEquals(List.of(2400, 1800, 4800), Stream.of(BnCEffects.TIPSY, BnCEffects.INTOXICATION, BnBEffects.ENGINEERS_INSIGHT)
                .map(effect -> player.getEffect(effect).getDuration()).toList());
        assertTrue(GogglesItem.isWearingGoggles(player));
    }

    @Test
    void swimmingInADrinkEscalatesTipsyToTheDrowningLevelButWaterDoesNothing() {
        Level level = Host.level();
        BlockState drink = BnBBlocks.DRINK_BLOCKS.get("cogbrew").get().defaultBlockState();
        level.setBlock(POS, drink, 3);
        level.setBlock(POS.above(), drink, 3);
        level.setBlock(new BlockPos(3, 64, 0), Blocks.WATER.defaultBlockState(), 3);
        Player swimmer = swimmer(level, 0);
        Player wader = swimmer(level, 3);
        Player drunk = swimmer(level, 0);
        drunk.addEffect(new MobEffectInstance(BnCEffects.TIPSY, 5000, 3));
        int[] amplifiers = new int[9];
        for (int tick = 1; tick <= 360; tick++) {
            level.tick();
            if (tick % 40 == 20) {
                amplifiers[tick / 40] = swimmer.getEffect(BnCEffects.TIPSY).getAmplifier();
            }
        }
        assertEquals("[0, 1, 2, 3, 4, 5, 6, 7, 8]", Arrays.toString(amplifiers));
        assertEquals(List.of(8, 5000), List.of(drunk.getEffect(BnCEffects.TIPSY).getAmplifier(), drunk.getEffect(BnCEffects.TIPSY).getDuration()));
        swimmer.setAirSupply(0);
        for (int tick = 0; tick < 20; tick++) {
            level.tick();
        }
        assertEquals(9, swimmer.getEffect(BnCEffects.TIPSY).getAmplifier());
        assertNull(wader.getEffect(BnCEffects.TIPSY));
    }

    private static Player swimmer(Level level, int x) {
        Player swimmer = new Player(level);
        swimmer.setPos(x + 0.5, 64, 0.5);
        level.addFreshEntity(swimmer);
        return swimmer;
    }
}
