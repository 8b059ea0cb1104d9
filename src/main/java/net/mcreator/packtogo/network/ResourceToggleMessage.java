/*
 * Carries a toggle-key event, its type and pressedms, to the server and runs pressAction on the
 * game thread, which passes releases to TogglePackProcedure.
 */
package net.mcreator.packtogo.network;

import java.util.function.Supplier;

import net.mcreator.packtogo.procedures.TogglePackProcedure;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;

public record ResourceToggleMessage(int type, int pressedms) {
	public ResourceToggleMessage(FriendlyByteBuf buffer) {
		// Reads two ints in fixed order, type then pressedms; pressAction ignores pressedms.
		this(buffer.readInt(), buffer.readInt());
	}

	public static void buffer(ResourceToggleMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type).writeInt(message.pressedms);
	}

	public static void handler(ResourceToggleMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// This handler does not filter by side, because TogglePackProcedure checks the entity's
		// level itself before acting.
		context.enqueueWork(() -> pressAction(context.getSender(), message.type, message.pressedms));
		context.setPacketHandled(true);
	}

	public static void pressAction(Player entity, int type, int pressedms) {
		// Type 1 is the release.
		if (type == 1)
			TogglePackProcedure.execute(entity);
	}
}
