// Stand-in for Minecraft.
package net.minecraft.server.level;

import java.util.*;
import java.util.function.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.network.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.level.*;

public class ServerPlayer extends Player {
	private int containerCounter;
	public ServerPlayer(Level level) { super(level); }
	/**
	 * Builds the client menu in the same process from the local player, instead of sending an
	 * open-screen packet as NeoForge does.
	 */
	public OptionalInt openMenu(MenuProvider provider, Consumer<RegistryFriendlyByteBuf> extraDataWriter) {
		if (containerMenu != null) closeContainer();
		int id = ++containerCounter;
		AbstractContainerMenu menu = provider.createMenu(id, getInventory(), this);
		if (menu == null) return OptionalInt.empty();
		containerMenu = menu;
		RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
		extraDataWriter.accept(buffer);
		Player client = Minecraft.getInstance().player;
		if (client != null) {
			client.server = this;
			client.containerMenu = menu.getType().create(id, client.getInventory(), buffer);
			menu.remote = client.containerMenu;
			Minecraft.getInstance().setScreen(MenuScreens.create(menu.getType(), client.containerMenu,
					client.getInventory(), provider.getDisplayName()));
		}
		menu.broadcastChanges();
		return OptionalInt.of(id);
	}
	public void tick() {
		super.tick();
		if (containerMenu != null) containerMenu.broadcastChanges();
	}
}
