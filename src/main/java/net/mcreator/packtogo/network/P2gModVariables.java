/*
 * Gives every player a store holding the name of the bound pack and keeps the client's copy in
 * step with the server's. The capability is registered on the mod bus and attached to each Player
 * entity. Server code sets pack and calls markSyncDirty. At the end of that player's next tick,
 * the value is sent to their client, whose handler overwrites its own copy. Syncing runs only from
 * server to client.
 */
package net.mcreator.packtogo.network;

import java.util.function.Supplier;

import net.mcreator.packtogo.P2gMod;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class P2gModVariables {
	public static final Capability<PlayerVariables> PLAYER_VARIABLES = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	@SubscribeEvent
	public static void init(RegisterCapabilitiesEvent event) {
		// Registration must happen before PLAYER_VARIABLES can be resolved for any entity.
		event.register(PlayerVariables.class);
	}

	@Mod.EventBusSubscriber
	public static class EventBusVariableHandlers {
		@SubscribeEvent
		public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
			if (event.getObject() instanceof Player) {
				// Each player gets its own instance, created only when the capability is first
				// requested.
				LazyOptional<PlayerVariables> variables = LazyOptional.of(PlayerVariables::new);
				event.addCapability(new ResourceLocation("p2g", "player_variables"), new ICapabilityProvider() {
					@Override
					public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
						// Any other capability requested from this provider is reported absent.
						return cap == PLAYER_VARIABLES ? variables.cast() : LazyOptional.empty();
					}
				});
			}
		}

		/**
		 * Sends a marked player's variables to that player's client, then clears the mark.
		 */
		@SubscribeEvent
		public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
			// Only server players are handled, once per tick in the end phase. Several changes
			// within one tick therefore go out as a single message carrying the last value.
			if (event.phase == TickEvent.Phase.END && event.player instanceof ServerPlayer player)
				player.getCapability(PLAYER_VARIABLES).ifPresent(variables -> {
					if (variables.syncDirty) {
						P2gMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> player), new PlayerVariablesSyncMessage(variables.pack));
						// Clearing the mark after sending means later ticks send nothing until
						// markSyncDirty is called again.
						variables.syncDirty = false;
					}
				});
		}
	}

	public static class PlayerVariables {
		/**
		 * An empty string means no pack is bound, and TogglePackProcedure then does nothing.
		 */
		public String pack = "";
		/**
		 * Set only by markSyncDirty and cleared by onPlayerTick. Changing pack without calling
		 * markSyncDirty leaves the client's copy stale.
		 */
		private boolean syncDirty = false;

		public void markSyncDirty() {
			syncDirty = true;
		}
	}

	public record PlayerVariablesSyncMessage(String pack) {
		public PlayerVariablesSyncMessage(FriendlyByteBuf buffer) {
			this(buffer.m_130277_());
		}

		public static void buffer(PlayerVariablesSyncMessage message, FriendlyByteBuf buffer) {
			buffer.m_130070_(message.pack);
		}

		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			// The client's copy is overwritten without being marked, so nothing is sent back.
			context.enqueueWork(() -> Minecraft.m_91087_().f_91074_.getCapability(PLAYER_VARIABLES).ifPresent(variables -> variables.pack = message.pack));
			context.setPacketHandled(true);
		}
	}
}
