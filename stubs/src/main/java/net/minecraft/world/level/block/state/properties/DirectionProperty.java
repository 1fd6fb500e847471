// Stand-in for Minecraft.
package net.minecraft.world.level.block.state.properties;

import java.util.*;
import net.minecraft.core.*;

public class DirectionProperty extends Property<Direction> {
	private DirectionProperty(String name, List<Direction> values) { super(name, values); }
	public static DirectionProperty create(String name, Direction... values) {
		return new DirectionProperty(name, List.of(values.length == 0 ? Direction.values() : values));
	}
}
