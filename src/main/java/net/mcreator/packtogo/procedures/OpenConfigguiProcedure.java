/*
 * Opens the configuration menu for a server player. The player's current block position goes to
 * the client as the menu's extra data and into the server's own menu.
 */
package net.mcreator.packtogo.procedures;

import io.netty.buffer.Unpooled;

import net.mcreator.packtogo.world.inventory.ConfigguiMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.network.NetworkHooks;

public class OpenConfigguiProcedure {
	public static void execute(Entity entity) {
		// Only the server opens menus; the client's screen follows from it.
		if (entity instanceof ServerPlayer _ent) {
			// The position is read once and used in both places, so the server's and the client's
			// menus hold the same x, y and z.
			BlockPos _bpos = _ent.m_20183_();
			NetworkHooks.openScreen(_ent, new MenuProvider() {
				@Override
				public Component m_5446_() {
					// The title is a fixed literal rather than a translation key.
					return Component.m_237113_("Configgui");
				}

				@Override
				public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
					// The server's menu gets a fresh buffer holding the same position, because the
					// ConfigguiMenu constructor always reads one from extraData.
					return new ConfigguiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
				}
			}, _bpos);
		}
	}
}
