// Stand-in for Brewin' and Chewin'.
package umpaz.brewinandchewin.common.container;

import net.neoforged.neoforge.items.*;

public class AbstractedItemHandler extends ItemStackHandler {
	public AbstractedItemHandler(int size) { super(size); }
	public int getSlotCount() { return getSlots(); }
}
