// Stand-in for Brewin' and Chewin'.
package umpaz.brewinandchewin.common.crafting;

import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import umpaz.brewinandchewin.common.registry.*;
import umpaz.brewinandchewin.common.utility.*;

public class KegPouringRecipe implements Recipe<Object> {
    private final AbstractedFluidStack rawFluid;
    private final ItemStack container;
    private final ItemStack output;

    public KegPouringRecipe(AbstractedFluidStack rawFluid, ItemStack container, ItemStack output) {
        this.rawFluid = rawFluid;
        this.container = container;
        this.output = output;
    }

    public AbstractedFluidStack getRawFluid() { return rawFluid; }
    public ItemStack getContainer() { return container; }
    public ItemStack getOutput() { return output; }
    @Override
    public RecipeType<?> getType() { return BnCRecipeTypes.KEG_POURING; }
}
