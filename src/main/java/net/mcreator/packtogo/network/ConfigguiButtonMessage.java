/*
 * Carries a configuration-screen button press, with the position the menu was opened at, from the
 * client to the server, where handleButtonAction runs it on the game thread.
 */
package net.mcreator.packtogo.network;

import java.util.function.Supplier;

import net.mcreator.packtogo.procedures.FinishConfigProcedure;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;

public record ConfigguiButtonMessage(int buttonID, int x, int y, int z) {
	public ConfigguiButtonMessage(FriendlyByteBuf buffer) {
		// Reads in the same order buffer writes: button id, then x, y and z.
		this(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt());
	}

	public static void buffer(ConfigguiButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID).writeInt(message.x).writeInt(message.y).writeInt(message.z);
	}

	public static void handler(ConfigguiButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// enqueueWork moves the action off the network thread onto the main game thread. getSender
		// is the server player who sent the packet.
		context.enqueueWork(() -> handleButtonAction(context.getSender(), message.buttonID, message.x, message.y, message.z));
		context.setPacketHandled(true);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// Id 0 is Finish, which binds the typed pack; id 1 is Cancel, which binds nothing.
		if (buttonID == 0)
			FinishConfigProcedure.execute(entity);
		// Any other id does nothing, and x, y and z are carried but not used here.
		if (buttonID == 1)
			entity.m_6915_();
	}
}
