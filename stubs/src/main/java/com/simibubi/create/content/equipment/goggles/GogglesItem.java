// Stand-in of Create's goggles: whether a player counts as wearing them, by the registered predicates.
package com.simibubi.create.content.equipment.goggles;

import java.util.*;
import java.util.concurrent.*;
import java.util.function.*;
import net.minecraft.world.entity.player.*;

public final class GogglesItem {
    private static final List<Predicate<Player>> IS_WEARING_PREDICATES = new CopyOnWriteArrayList<>();

    private GogglesItem() {}

    public static void addIsWearingPredicate(Predicate<Player> predicate) { IS_WEARING_PREDICATES.add(predicate); }

    public static boolean isWearingGoggles(Player player) {
        return IS_WEARING_PREDICATES.stream().anyMatch(predicate -> predicate.test(player));
    }
}
