// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.food.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;

public class Item implements ItemLike {
	public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
	private final int maxStackSize;
	private final Item craftingRemainingItem;
	private final FoodProperties food;
	public Item(Properties properties) {
		this.maxStackSize = properties.maxStackSize;
		this.craftingRemainingItem = properties.craftingRemainingItem;
		this.food = properties.food;
	}
	public Item asItem() { return this; }
	public ItemStack getDefaultInstance() { return new ItemStack(this); }
	public String getDescriptionId() {
		ResourceLocation id = BuiltInRegistries.ITEM.getKey(this);
		return id == null ? "item.unregistered" : "item." + id.getNamespace() + "." + id.getPath();
	}
	public Component getDescription() { return Component.translatable(getDescriptionId()); }
	public Component getName(ItemStack stack) { return getDescription(); }
	public int getMaxStackSize() { return maxStackSize; }
	public Item getCraftingRemainingItem() { return craftingRemainingItem; }
	public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
		return InteractionResultHolder.pass(player.getItemInHand(hand));
	}
	/**
	 * Applies food effects and shrinks the stack only; Minecraft also restores hunger and
	 * saturation and plays eating sounds.
	 */
	public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
		if (food != null) {
			if (!level.isClientSide()) food.effects().forEach(effect -> entity.addEffect(effect.get()));
			stack.shrink(1);
		}
		return stack;
	}
	public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {}
	public interface TooltipContext {
		TooltipContext EMPTY = new TooltipContext() {};
	}
	public static class Properties {
		private int maxStackSize = 64;
		private Item craftingRemainingItem;
		private FoodProperties food;
		public Properties stacksTo(int maxStackSize) {
			this.maxStackSize = maxStackSize;
			return this;
		}
		public Properties craftRemainder(Item item) {
			this.craftingRemainingItem = item;
			return this;
		}
		public Properties food(FoodProperties food) {
			this.food = food;
			return this;
		}
	}
}
