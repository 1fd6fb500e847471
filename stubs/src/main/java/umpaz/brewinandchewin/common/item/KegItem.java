// Stand-in of Brewin' and Chewin's keg item: a block item whose saved drink loads into the placed keg.
package umpaz.brewinandchewin.common.item;

import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;

public class KegItem extends BlockItem {
    public KegItem(Block block, Properties properties) { super(block, properties); }
}
