// Stand-in of Brewin' and Chewin's loader-neutral item handler.
package umpaz.brewinandchewin.common.container;

import net.neoforged.neoforge.items.*;

public class AbstractedItemHandler extends ItemStackHandler {
    public AbstractedItemHandler(int size) { super(size); }

    public int getSlotCount() { return getSlots(); }
}
