/*
 * Client screen for the automatic keg: draws the panel, player inventory, fermentation arrow,
 * rising bubbles, temperature lamps and tank fluid, then overlays hints comparing the keg's
 * contents with what its brew filter asks for. Fermentation time, temperature and tank fluid id
 * and amount arrive through menu.getData. Filter, ingredient inventory and tank capacity are read
 * directly from the block entity held by the menu. renderBg draws the layers back to front and
 * ends with renderFilterHints. Tooltips come from slotTooltip for hovered slots and from
 * panelTooltip elsewhere, and fall back to the default tooltip whenever those return an empty
 * list.
 */
package com.brimelia.brewnbolts.client;

import com.mojang.blaze3d.systems.RenderSystem;
import com.simibubi.create.foundation.gui.AllGuiTextures;
import com.simibubi.create.foundation.gui.AllIcons;
import com.simibubi.create.foundation.gui.menu.AbstractSimiContainerScreen;
import com.simibubi.create.foundation.gui.widget.IconButton;
import com.brimelia.brewnbolts.CreateBrewNBolts;
import com.brimelia.brewnbolts.block.entity.AutoKegBlockEntity;
import com.brimelia.brewnbolts.item.BrewFilterItem;
import com.brimelia.brewnbolts.menu.AutoKegMenu;
import com.brimelia.brewnbolts.registry.BnBItems;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.NonNullList;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.neoforge.client.extensions.common.IClientFluidTypeExtensions;
import net.neoforged.neoforge.fluids.FluidStack;

import umpaz.brewinandchewin.common.crafting.KegFermentingRecipe;
import umpaz.brewinandchewin.common.utility.BnCTextUtils;

public class AutoKegScreen extends AbstractSimiContainerScreen<AutoKegMenu> {

	/**
	 * One sheet of 219 by 160 pixels holds both the panel and the overlay pieces drawn by
	 * blitPart.
	 */
	private static final ResourceLocation TEXTURE = CreateBrewNBolts.id("textures/gui/auto_keg.png");

	private static final int TEXTURE_WIDTH = 219;
	private static final int TEXTURE_HEIGHT = 160;

	/**
	 * The panel is cut from u 16 to 219 and v 16 to 128; the arrow, lamps, tank cover and bubbles
	 * sprites all sit at v 128 or below it.
	 */
	private static final int PANEL_U = 16;
	private static final int PANEL_V = 16;
	private static final int PANEL_WIDTH = 203;
	private static final int PANEL_HEIGHT = 112;

	/**
	 * Title and player inventory are centred on this width rather than on the full 203-pixel
	 * panel.
	 */
	private static final int BODY_WIDTH = 194;

	private static final int TITLE_COLOR = 0x592424;

	private static final int CONFIRM_X = 170;
	private static final int CONFIRM_Y = 87;

	/**
	 * The arrow sprite is revealed left to right, from zero to ARROW_WIDTH pixels, as fermentation
	 * progresses.
	 */
	private static final int ARROW_X = 111;
	private static final int ARROW_Y = 27;
	private static final int ARROW_U = 127;
	private static final int ARROW_V = 128;
	private static final int ARROW_WIDTH = 16;
	private static final int ARROW_HEIGHT = 18;

	/**
	 * Bubble positions are bottom edges, both on screen and in the texture, because the strip
	 * grows upward from there.
	 */
	private static final int BUBBLES_X = 178;
	private static final int BUBBLES_BOTTOM = 47;
	private static final int BUBBLES_U = 194;
	private static final int BUBBLES_V_BOTTOM = 155;
	private static final int BUBBLES_WIDTH = 10;
	private static final int BUBBLES_HEIGHT = 24;
	/**
	 * Ferment-time units per 24-pixel rise; the modulo by 25 below makes the actual wrap land at
	 * about 83 units.
	 */
	private static final float BUBBLES_PERIOD = 80;

	/** The temperature gauge's lamps, cold to hot. */
	private static final int LIGHTS_X = 30;
	/**
	 * Lamp i is drawn at x 30 + 13i and cut from u 46 + 13i, so screen and texture share the same
	 * spacing.
	 */
	private static final int LIGHTS_Y = 62;
	private static final int LIGHT_U = 46;
	private static final int LIGHT_V = 128;
	private static final int LIGHT_WIDTH = 12;
	private static final int LIGHT_HEIGHT = 8;
	private static final int LIGHT_SPACING = 13;

	/** Hover area of the whole temperature gauge. */
	private static final int GAUGE_X = 26;
	private static final int GAUGE_Y = 59;
	private static final int GAUGE_WIDTH = 72;
	private static final int GAUGE_HEIGHT = 14;

	/**
	 * Index is temperature level minus one; levels run 1 to 5, and this array's length bounds both
	 * the lamp loop and the tooltip clamp.
	 */
	private static final String[] TEMPERATURE_KEYS = {"cold", "chilly", "normal", "warm", "hot"};

	/**
	 * Tank cover drawn over the fluid so its frame hides the edges of the fluid tiles.
	 */
	private static final int TANK_X = 133;
	private static final int TANK_Y = 20;
	private static final int TANK_U = 149;
	private static final int TANK_V = 128;
	private static final int TANK_WIDTH = 44;
	private static final int TANK_HEIGHT = 32;

	/** The opening the fluid tiles are scissored to, relative to the panel. {left, right} per
	 *  row, top to bottom. */
	private static final int OPENING_TOP = 28;
	/**
	 * Seventeen rows starting at y 28, each with inclusive left and right x of the round tank
	 * window, widest at 138 to 171.
	 */
	private static final int[][] OPENING_ROWS = {
		{148, 161},
		{143, 166},
		{140, 169},
		{139, 170},
		{138, 171},
		{138, 171},
		{138, 171},
		{138, 171},
		{138, 171},
		{138, 171},
		{138, 171},
		{139, 170},
		{139, 170},
		{140, 169},
		{142, 167},
		{145, 164},
		{150, 159}
	};
	/**
	 * Match the widest row and bound the horizontal tiling: tiles start at 138, 154 and 170, and
	 * scissoring trims the excess.
	 */
	private static final int OPENING_LEFT = 138;
	private static final int OPENING_RIGHT = 171;

	/**
	 * Translucent grey in ARGB, alpha 0xA0, laid over ghost items.
	 */
	private static final int FADE = 0xA08B8B8B;

	public AutoKegScreen(AutoKegMenu menu, Inventory inventory, Component title) {
		super(menu, inventory, title);
	}

	private AutoKegBlockEntity keg() {
		return menu.keg;
	}

	@Override
	protected void init() {
		// Window height is the panel, a 4-pixel gap, then the player inventory texture's height.
		setWindowSize(PANEL_WIDTH, PANEL_HEIGHT + 4 + AllGuiTextures.PLAYER_INVENTORY.getHeight());
		super.init();

		IconButton confirm = new IconButton(leftPos + CONFIRM_X, topPos + CONFIRM_Y, AllIcons.I_CONFIRM);
		// Confirm only closes the container on the client.
		confirm.withCallback(() -> minecraft.player.closeContainer());
		confirm.setToolTip(Component.translatable("gui.brewnbolts.brew_filter.confirm"));
		addRenderableWidget(confirm);
	}

	private FluidStack tankFluid() {
		// A negative fluid id or a non-positive amount means an empty tank; otherwise the id is
		// looked up as a numeric fluid registry id.
		int fluidId = menu.getData(AutoKegMenu.DATA_FLUID_ID);
		int amount = menu.getData(AutoKegMenu.DATA_FLUID_AMOUNT);
		return fluidId < 0 || amount <= 0
			? FluidStack.EMPTY
			: new FluidStack(BuiltInRegistries.FLUID.byId(fluidId), amount);
	}

	/**
	 * Reads the fluid stored in the filter's FLUID_SLOT. Its only caller runs after
	 * renderFilterHints has returned early when the keg has no filter.
	 */
	private FluidStack baseFluid() {
		return BrewFilterItem.getFluid(
			BrewFilterItem.getContents(keg().getFilter()).get(BrewFilterItem.FLUID_SLOT));
	}

	@Override
	protected void renderBg(GuiGraphics graphics, float partialTicks, int mouseX, int mouseY) {
		int x = leftPos;
		int y = topPos;

		// Inventory is centred under BODY_WIDTH, 4 pixels below the panel.
		int inventoryX = x + (BODY_WIDTH - AllGuiTextures.PLAYER_INVENTORY.getWidth()) / 2;
		renderPlayerInventory(graphics, inventoryX, y + PANEL_HEIGHT + 4);

		// Blending stays on for the panel and every overlay, and is turned off before the title
		// text.
		RenderSystem.enableBlend();
		blitPart(graphics, 0, 0, PANEL_U, PANEL_V, PANEL_WIDTH, PANEL_HEIGHT);

		int fermentTime = menu.getData(AutoKegMenu.DATA_FERMENT_TIME);
		int fermentTimeTotal = menu.getData(AutoKegMenu.DATA_FERMENT_TIME_TOTAL);
		if (fermentTime > 0 && fermentTimeTotal > 0) {
			// Pixels of arrow to show, by integer division: fermentTime 300 of 1200 gives 300 * 16
			// / 1200 = 4. Math.min caps it at 16 if time passes the total.
			int progress = fermentTime * ARROW_WIDTH / fermentTimeTotal;
			blitPart(graphics, ARROW_X, ARROW_Y, ARROW_U, ARROW_V, Math.min(progress, ARROW_WIDTH), ARROW_HEIGHT);
		}
		// Bubbles follow their own fermenting flag, independent of the arrow's time check.
		if (menu.getData(AutoKegMenu.DATA_FERMENTING) != 0) {
			// Bubbles rise in a loop driven by the ferment time.
			int scroll = (int) (fermentTime / BUBBLES_PERIOD * BUBBLES_HEIGHT) % (BUBBLES_HEIGHT + 1);
			// Draws scroll + 1 rows ending at the bottom edge. fermentTime 40 gives (int)(40 / 80
			// * 24) = 12, so 13 rows from y 35 to 47, cut from v 143 to 155. At 84 the value
			// reaches 25 and wraps to 0, leaving one row.
			blitPart(graphics, BUBBLES_X, BUBBLES_BOTTOM - scroll, BUBBLES_U,
				BUBBLES_V_BOTTOM - scroll, BUBBLES_WIDTH, scroll + 1);
		}
		int temperature = menu.getData(AutoKegMenu.DATA_TEMPERATURE);
		for (int i = 0; i < TEMPERATURE_KEYS.length; i++)
			if (isLit(i, temperature))
				blitPart(graphics, LIGHTS_X + i * LIGHT_SPACING, LIGHTS_Y,
					LIGHT_U + i * LIGHT_SPACING, LIGHT_V, LIGHT_WIDTH, LIGHT_HEIGHT);

		// The cover is drawn after the fluid so it sits on top, and is skipped entirely for an
		// empty tank.
		FluidStack tank = tankFluid();
		if (!tank.isEmpty()) {
			renderFluid(graphics, tank);
			blitPart(graphics, TANK_X, TANK_Y, TANK_U, TANK_V, TANK_WIDTH, TANK_HEIGHT);
		}
		RenderSystem.disableBlend();

		// Title has no shadow and is centred on BODY_WIDTH, 4 pixels below the panel top.
		graphics.drawString(font, title, x + (BODY_WIDTH - font.width(title)) / 2, y + 4, TITLE_COLOR, false);

		// Ghost items and ticks over the ingredient slots and the tank.
		renderFilterHints(graphics, tank);
	}

	/**
	 * Takes coordinates relative to the panel origin and adds leftPos and topPos; u and v address
	 * the full 219 by 160 sheet.
	 */
	private void blitPart(GuiGraphics graphics, int x, int y, int u, int v, int width, int height) {
		graphics.blit(TEXTURE, leftPos + x, topPos + y, u, v, width, height, TEXTURE_WIDTH, TEXTURE_HEIGHT);
	}

	/** Lights the lamp for the current temperature level; the coldest and hottest levels
	 *  also light their inner neighbour. */
	private static boolean isLit(int light, int temperature) {
		// Level 3 lights only lamp 2. Level 1 lights lamps 0 and 1, and level 5 lights lamps 4 and
		// 3. A level outside 1 to 5 matches no lamp index from 0 to 4, so nothing lights.
		return light == temperature - 1
			|| (temperature == 1 && light == 1)
			|| (temperature == 5 && light == 3);
	}

	private void renderFluid(GuiGraphics graphics, FluidStack fluid) {
		// Uses the fluid's still texture from the block atlas as the tile sprite.
		IClientFluidTypeExtensions properties = IClientFluidTypeExtensions.of(fluid.getFluid());
		TextureAtlasSprite sprite = Minecraft.getInstance()
			.getTextureAtlas(InventoryMenu.BLOCK_ATLAS)
			.apply(properties.getStillTexture(fluid));

		// The ARGB tint is split into 0 to 1 colour factors passed to the sprite blit.
		int tint = properties.getTintColor(fluid);
		float red = (tint >> 16 & 0xff) / 255f;
		float green = (tint >> 8 & 0xff) / 255f;
		float blue = (tint & 0xff) / 255f;
		float alpha = (tint >> 24 & 0xff) / 255f;

		// Fill ratio, capped at 1. For 500 of 1000 it gives ceil(17 * 0.5) = 9 rows, so rows 8 to
		// 16 are drawn from the bottom up. The ceiling makes any positive amount show at least one
		// row.
		double fullness = Math.min(1, (double) fluid.getAmount() / keg().getFluidTank().getFluidCapacity());
		int liquidRows = (int) Math.ceil(OPENING_ROWS.length * fullness);
		// Each row is scissored to the opening's width at that row.
		for (int row = OPENING_ROWS.length - liquidRows; row < OPENING_ROWS.length; row++) {
			int py = topPos + OPENING_TOP + row;
			// The tile top snaps to multiples of 16 from the opening top: rows 0 to 15 share one
			// tile and row 16 uses the next, so the texture stays put as the level changes.
			int tileY = topPos + OPENING_TOP + row / 16 * 16;
			// Scissor is one pixel tall; the right bound gets +1 because the row table's right
			// edge is inclusive.
			graphics.enableScissor(leftPos + OPENING_ROWS[row][0], py,
				leftPos + OPENING_ROWS[row][1] + 1, py + 1);
			for (int tx = OPENING_LEFT; tx <= OPENING_RIGHT; tx += 16)
				graphics.blit(leftPos + tx, tileY, 0, 16, 16, sprite, red, green, blue, alpha);
			// The scissor is cleared after each row, so the next row sets its own width.
			graphics.disableScissor();
		}
	}

	private void renderFilterHints(GuiGraphics graphics, FluidStack tank) {
		int x = leftPos;
		int y = topPos;

		// Without a filter, only a faded filter item is drawn at the filter slot, and the
		// ingredient and tank hints are skipped.
		if (!keg().hasFilter()) {
			// No filter yet: show a faded one where it goes.
			renderFaded(graphics, BnBItems.BREW_FILTER.get().getDefaultInstance(), x + AutoKegMenu.FILTER_X, y + AutoKegMenu.UPGRADE_Y);
			return;
		}

		// For each ingredient the filter asks for: an empty keg slot gets a faded ghost of the
		// wanted item, and a filled one gets a tick or cross depending on whether the items match.
		// The item check compares item type only, not count.
		NonNullList<ItemStack> wanted = BrewFilterItem.getContents(keg().getFilter());
		for (int i = 0; i < BrewFilterItem.INGREDIENT_SLOTS; i++) {
			if (wanted.get(i).isEmpty())
				continue;
			int slotX = x + AutoKegMenu.INGREDIENTS_X + i * AutoKegMenu.INGREDIENT_SPACING;
			int slotY = y + AutoKegMenu.INGREDIENTS_Y;
			ItemStack stored = keg().getInventory().getStackInSlot(i);
			if (stored.isEmpty())
				renderFaded(graphics, wanted.get(i), slotX, slotY);
			else
				renderTick(graphics, slotX + 11, slotY - 1, ItemStack.isSameItem(wanted.get(i), stored));
		}

		// The tank tick compares only the fluid type with the filter's base fluid; the amount is
		// not considered.
		FluidStack base = baseFluid();
		if (!base.isEmpty())
			renderTick(graphics, x + TANK_X + 2, y + TANK_Y + 2,
				!tank.isEmpty() && tank.getFluid().isSame(base.getFluid()));
	}

	/**
	 * The fill is pushed to z 250, so it lands over the rendered item instead of behind it.
	 */
	private void renderFaded(GuiGraphics graphics, ItemStack stack, int x, int y) {
		graphics.renderFakeItem(stack, x, y);
		graphics.pose().pushPose();
		graphics.pose().translate(0, 0, 250);
		graphics.fill(x, y, x + 16, y + 16, FADE);
		graphics.pose().popPose();
	}

	/**
	 * Z 300 keeps the tick above slot items and above the faded fill at 250.
	 */
	private static void renderTick(GuiGraphics graphics, int x, int y, boolean satisfied) {
		// Half-size icon drawn above the slot items.
		graphics.pose().pushPose();
		graphics.pose().translate(x, y, 300);
		graphics.pose().scale(.5f, .5f, 1);
		(satisfied ? AllIcons.I_CONFIRM : AllIcons.I_DISABLE).render(graphics, 0, 0);
		graphics.pose().popPose();
	}

	@Override
	protected void renderTooltip(GuiGraphics graphics, int mouseX, int mouseY) {
		// While an item is held on the cursor, only the default tooltip behaviour applies.
		if (!menu.getCarried().isEmpty()) {
			super.renderTooltip(graphics, mouseX, mouseY);
			return;
		}

		// A hovered slot takes precedence over the gauge and tank areas.
		List<Component> tooltip = hoveredSlot != null ? slotTooltip(hoveredSlot) : panelTooltip(mouseX, mouseY);
		if (tooltip.isEmpty())
			super.renderTooltip(graphics, mouseX, mouseY);
		else
			graphics.renderComponentTooltip(font, tooltip, mouseX, mouseY);
	}

	private List<Component> slotTooltip(Slot slot) {
		List<Component> tooltip = new ArrayList<>();
		// An empty filter slot shows its name and a hint. A filled one shows the item's tooltip
		// plus either the brew the recipe yields in gold or an unknown-recipe line in red.
		if (slot.index == AutoKegMenu.FILTER_SLOT_INDEX) {
			if (!slot.hasItem()) {
				tooltip.add(Component.translatable("gui.brewnbolts.auto_keg.filter_slot"));
				tooltip.add(Component.translatable("gui.brewnbolts.auto_keg.filter_slot.hint").withStyle(ChatFormatting.GRAY));
			} else {
				Optional<KegFermentingRecipe> recipe = BrewFilterItem.findRecipe(keg().getLevel(), keg().getFilter());
				tooltip.addAll(getTooltipFromContainerItem(slot.getItem()));
				tooltip.add(recipe
					.map(r -> Component.translatable("gui.brewnbolts.auto_keg.brews", resultName(r)).withStyle(ChatFormatting.GOLD))
					.orElse(Component.translatable("gui.brewnbolts.auto_keg.unknown_recipe").withStyle(ChatFormatting.RED)));
			}
			return tooltip;
		}

		// Only an empty regulator slot gets a custom hint; a filled one falls through.
		if (slot.index == AutoKegMenu.REGULATOR_SLOT_INDEX && !slot.hasItem()) {
			tooltip.add(Component.translatable("gui.brewnbolts.auto_keg.regulator_slot"));
			tooltip.add(Component.translatable("gui.brewnbolts.auto_keg.regulator_slot.hint").withStyle(ChatFormatting.GRAY));
			return tooltip;
		}

		// Slot indices below the filter slot are read as positions in the filter contents, so slot
		// i shows a waiting line for the filter's i-th item when that slot is empty.
		if (slot.index < AutoKegMenu.FILTER_SLOT_INDEX && !slot.hasItem() && keg().hasFilter()) {
			ItemStack want = BrewFilterItem.getContents(keg().getFilter()).get(slot.index);
			if (!want.isEmpty())
				tooltip.add(Component.translatable("gui.brewnbolts.auto_keg.waiting_for", want.getHoverName()));
		}
		return tooltip;
	}

	private List<Component> panelTooltip(int mouseX, int mouseY) {
		List<Component> tooltip = new ArrayList<>();
		if (isHovering(GAUGE_X, GAUGE_Y, GAUGE_WIDTH, GAUGE_HEIGHT, mouseX, mouseY)) {
			// Clamped to 1 to 5 so an out-of-range value still picks a key, even though the lamps
			// show nothing in that case.
			int temperature = Math.clamp(menu.getData(AutoKegMenu.DATA_TEMPERATURE), 1, TEMPERATURE_KEYS.length);
			tooltip.add(BnCTextUtils.getTranslation("container.keg." + TEMPERATURE_KEYS[temperature - 1]));
		} else if (isHovering(TANK_X, TANK_Y, TANK_WIDTH, TANK_HEIGHT, mouseX, mouseY)) {
			FluidStack tank = tankFluid();
			if (tank.isEmpty()) {
				tooltip.add(Component.translatable("gui.brewnbolts.auto_keg.tank_empty"));
			} else {
				tooltip.add(tank.getHoverName());
				// Shows amount and capacity in grey beneath the fluid name.
				tooltip.add(Component.translatable("gui.brewnbolts.auto_keg.tank_amount",
					tank.getAmount(), keg().getFluidTank().getFluidCapacity()).withStyle(ChatFormatting.GRAY));
			}
		}
		return tooltip;
	}

	private static Component resultName(KegFermentingRecipe recipe) {
		// A fluid result is named through a one-unit FluidStack, and an item result uses the
		// stack's own name.
		return recipe.getResult()
			.<Component>map(fluid -> new FluidStack(fluid.fluid(), 1).getHoverName(), ItemStack::getHoverName);
	}

}
