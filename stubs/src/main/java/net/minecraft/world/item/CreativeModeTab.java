// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.level.*;

public class CreativeModeTab {
	private final DisplayItemsGenerator generator;
	private CreativeModeTab(DisplayItemsGenerator generator) { this.generator = generator; }
	public static Builder builder() { return new Builder(); }
	public List<ItemStack> getDisplayItems() {
		List<ItemStack> items = new ArrayList<>();
		generator.accept(new ItemDisplayParameters(), item -> items.add(new ItemStack(item)));
		return items;
	}
	public record ItemDisplayParameters() {}
	public interface Output {
		void accept(ItemLike item);
	}
	public interface DisplayItemsGenerator {
		void accept(ItemDisplayParameters parameters, Output output);
	}
	public static class Builder {
		private DisplayItemsGenerator generator;
		/**
		 * Title and icon are discarded; only the display items generator is kept.
		 */
		public Builder title(Component title) { return this; }
		public Builder icon(Supplier<ItemStack> icon) { return this; }
		public Builder displayItems(DisplayItemsGenerator generator) {
			this.generator = generator;
			return this;
		}
		public CreativeModeTab build() { return new CreativeModeTab(generator); }
	}
}
