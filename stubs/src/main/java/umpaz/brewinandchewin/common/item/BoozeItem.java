// Stand-in for Brewin' and Chewin'.
package umpaz.brewinandchewin.common.item;

import java.util.function.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.material.*;

public class BoozeItem extends Item {
	private final Supplier<? extends Fluid> fluid;
	public BoozeItem(Supplier<? extends Fluid> fluid, Properties properties) {
		super(properties);
		this.fluid = fluid;
	}
	public Fluid getFluid() { return fluid.get(); }
	public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
		ItemStack left = super.finishUsingItem(stack, level, entity);
		Item remainder = getCraftingRemainingItem();
		if (remainder == null) return left;
		if (left.isEmpty()) return new ItemStack(remainder);
		if (entity instanceof Player player) player.getInventory().add(new ItemStack(remainder));
		return left;
	}
}
