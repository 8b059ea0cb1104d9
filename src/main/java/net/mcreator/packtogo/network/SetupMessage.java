/*
 * Carries a setup-key event to the server, where pressAction opens the configuration menu on the
 * game thread when the key is pressed.
 */
package net.mcreator.packtogo.network;

import java.util.function.Supplier;

import net.mcreator.packtogo.procedures.OpenConfigguiProcedure;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;

public record SetupMessage(int type, int pressedms) {
	public SetupMessage(FriendlyByteBuf buffer) {
		// Reads the same two ints that buffer writes, type then pressedms.
		this(buffer.readInt(), buffer.readInt());
	}

	public static void buffer(SetupMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type).writeInt(message.pressedms);
	}

	public static void handler(SetupMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// The work runs with the sending ServerPlayer, which OpenConfigguiProcedure needs before
		// it will open anything.
		context.enqueueWork(() -> pressAction(context.getSender(), message.type, message.pressedms));
		context.setPacketHandled(true);
	}

	public static void pressAction(Player entity, int type, int pressedms) {
		// Type 0 is the press; only the server opens menus, so on the client this opens nothing.
		if (type == 0)
			OpenConfigguiProcedure.execute(entity);
	}
}
