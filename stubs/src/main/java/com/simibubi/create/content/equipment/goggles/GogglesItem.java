// Stand-in for Create: goggles, whether a player counts as wearing them, and the goggle overlay's tooltip.
package com.simibubi.create.content.equipment.goggles;

import com.simibubi.create.api.equipment.goggles.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public final class GogglesItem {
	/**
	 * Starts empty, so only added predicates count; Create's also checks for goggles worn on the
	 * head.
	 */
	private static final List<Predicate<Player>> IS_WEARING_PREDICATES = new CopyOnWriteArrayList<>();
	public static void addIsWearingPredicate(Predicate<Player> predicate) { IS_WEARING_PREDICATES.add(predicate); }
	public static boolean isWearingGoggles(Player player) { return IS_WEARING_PREDICATES.stream().anyMatch(check -> check.test(player)); }
	public static List<Component> overlayTooltip(Player player, Level level, BlockPos lookedAt) {
		List<Component> tooltip = new ArrayList<>();
		return isWearingGoggles(player) && level.getBlockEntity(lookedAt) instanceof IHaveGoggleInformation info
				&& info.addToGoggleTooltip(tooltip, player.isShiftKeyDown()) ? tooltip : List.of();
	}
}
