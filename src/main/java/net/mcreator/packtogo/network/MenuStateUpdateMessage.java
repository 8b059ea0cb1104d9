/*
 * Moves one widget's state between the client's and the server's open menus. On the client it also
 * refreshes the open screen, so a server-side change appears in the text field.
 */
package net.mcreator.packtogo.network;

import java.util.function.Supplier;

import net.mcreator.packtogo.init.P2gModMenus;
import net.mcreator.packtogo.init.P2gModScreens;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;

/**
 * A widget's state, between the player's menus on both sides; it carries text, the only state the screens have.
 */
public record MenuStateUpdateMessage(int elementType, String name, Object elementState) {
	public MenuStateUpdateMessage(FriendlyByteBuf buffer) {
		// Name and state are both read as strings, so elementState always arrives as a String.
		this(buffer.readInt(), buffer.m_130277_(), buffer.m_130277_());
	}

	public static void buffer(MenuStateUpdateMessage message, FriendlyByteBuf buffer) {
		// The int comes first, then the two strings, matching the order the buffer constructor
		// reads them.
		buffer.writeInt(message.elementType).m_130070_(message.name).m_130070_((String) message.elementState);
	}

	public static void handler(MenuStateUpdateMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			// The reception side picks the player: the sender when it arrives at the server, the
			// local player when it arrives at the client.
			boolean toServer = context.getDirection().getReceptionSide().isServer();
			Player player = toServer ? context.getSender() : Minecraft.m_91087_().f_91074_;
			// If the player's open menu is not a MenuAccessor, for example after it has closed,
			// the update is dropped.
			if (player.f_36096_ instanceof P2gModMenus.MenuAccessor menu) {
				menu.setMenuState(message.elementType, message.name, message.elementState);
				// Only the client updates its open screen as well, which is how text sent by the
				// server reaches the field.
				if (!toServer && Minecraft.m_91087_().f_91080_ instanceof P2gModScreens.ScreenAccessor screen)
					screen.updateMenuState(message.elementType, message.name, message.elementState);
			}
		});
		context.setPacketHandled(true);
	}
}
