/*
 * Sets up the mod on load. It puts the menu registry on the mod event bus and registers every
 * packet type the mod sends on one shared channel. Later code sends through PACKET_HANDLER.
 */
package net.mcreator.packtogo;

import net.mcreator.packtogo.init.P2gModMenus;
import net.mcreator.packtogo.network.ConfigguiButtonMessage;
import net.mcreator.packtogo.network.MenuStateUpdateMessage;
import net.mcreator.packtogo.network.P2gModVariables;
import net.mcreator.packtogo.network.ResourceToggleMessage;
import net.mcreator.packtogo.network.SetupMessage;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

@Mod("p2g")
public class P2gMod {
	private static final String PROTOCOL_VERSION = "1";
	/**
	 * Each side offers the string "1" and accepts a peer only if it offers the same string, so a
	 * client and a server with different values refuse each other's channel.
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation("p2g", "p2g"), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

	public P2gMod() {
		P2gModMenus.REGISTRY.register(FMLJavaModLoadingContext.get().getModEventBus());
		// Each index is the packet's id on the wire. Both sides must register the same classes at
		// the same indices, or a peer decodes a packet with the wrong reader. Each call pairs a
		// writer, the buffer-reading constructor and a handler.
		PACKET_HANDLER.registerMessage(0, SetupMessage.class, SetupMessage::buffer, SetupMessage::new, SetupMessage::handler);
		PACKET_HANDLER.registerMessage(1, ResourceToggleMessage.class, ResourceToggleMessage::buffer, ResourceToggleMessage::new, ResourceToggleMessage::handler);
		PACKET_HANDLER.registerMessage(2, ConfigguiButtonMessage.class, ConfigguiButtonMessage::buffer, ConfigguiButtonMessage::new, ConfigguiButtonMessage::handler);
		PACKET_HANDLER.registerMessage(3, MenuStateUpdateMessage.class, MenuStateUpdateMessage::buffer, MenuStateUpdateMessage::new, MenuStateUpdateMessage::handler);
		PACKET_HANDLER.registerMessage(4, P2gModVariables.PlayerVariablesSyncMessage.class, P2gModVariables.PlayerVariablesSyncMessage::buffer, P2gModVariables.PlayerVariablesSyncMessage::new, P2gModVariables.PlayerVariablesSyncMessage::handler);
	}
}
