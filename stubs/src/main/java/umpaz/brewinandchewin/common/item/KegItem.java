// Stand-in for Brewin' and Chewin'.
package umpaz.brewinandchewin.common.item;

import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;

public class KegItem extends BlockItem {
	public KegItem(Block block, Properties properties) { super(block, properties); }
}
