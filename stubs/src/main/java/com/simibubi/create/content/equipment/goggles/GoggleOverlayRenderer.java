// Stand-in of Create's goggle overlay: the tooltip a player wearing goggles sees for the block looked at.
package com.simibubi.create.content.equipment.goggles;

import com.simibubi.create.api.equipment.goggles.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public final class GoggleOverlayRenderer {
    private GoggleOverlayRenderer() {}

    public static List<Component> tooltipFor(Player player, Level level, BlockPos lookedAt) {
        List<Component> tooltip = new ArrayList<>();
        if (GogglesItem.isWearingGoggles(player) && level.getBlockEntity(lookedAt) instanceof IHaveGoggleInformation info
                && info.addToGoggleTooltip(tooltip, player.isShiftKeyDown())) {
            return tooltip;
        }
        return List.of();
    }
}
