/*
 * Registers the mod's single menu type and defines the widget-state store its menus share. State
 * is kept in a map keyed by element type and name. The setters only write the local map.
 * sendMenuStateUpdate also sends a MenuStateUpdateMessage, whose handler writes the same entry
 * into the receiving side's open menu.
 */
package net.mcreator.packtogo.init;

import java.util.Map;

import net.mcreator.packtogo.P2gMod;
import net.mcreator.packtogo.network.MenuStateUpdateMessage;
import net.mcreator.packtogo.world.inventory.ConfigguiMenu;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class P2gModMenus {
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "p2g");
	/**
	 * IForgeMenuType.create lets the client build its ConfigguiMenu from the extra data the server
	 * sends when opening it; ConfigguiMenu reads that data as a block position.
	 */
	public static final RegistryObject<MenuType<ConfigguiMenu>> CONFIGGUI = REGISTRY.register("configgui", () -> IForgeMenuType.create(ConfigguiMenu::new));

	/**
	 * The state of a menu's widgets, by element type and name, kept alike in the player's menu on both sides.
	 */
	public interface MenuAccessor {
		Map<String, Object> getMenuState();

		@SuppressWarnings("unchecked")
		default <T> T getMenuState(int elementType, String name, T defaultValue) {
			// Keys join type and name with a colon, so type 0 and name "pack" give "0:pack". The
			// cast is unchecked, so a stored value whose type differs from T fails only where the
			// caller uses the result.
			return (T) getMenuState().getOrDefault(elementType + ":" + name, defaultValue);
		}

		default void setMenuState(int elementType, String name, Object elementState) {
			getMenuState().put(elementType + ":" + name, elementState);
		}

		/**
		 * Stores the state here; the client also sends it to its menu on the server, and the server sends it to the
		 * player's menu and screen on the client when needClientUpdate is set.
		 */
		default void sendMenuStateUpdate(Player player, int elementType, String name, Object elementState, boolean needClientUpdate) {
			setMenuState(elementType, name, elementState);
			// A client always forwards the change to the server, whatever needClientUpdate says. A
			// server forwards it only when that flag is set, and then only to the given player,
			// who must be a ServerPlayer.
			if (player.m_9236_().m_5776_())
				P2gMod.PACKET_HANDLER.sendToServer(new MenuStateUpdateMessage(elementType, name, elementState));
			else if (needClientUpdate)
				P2gMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) player), new MenuStateUpdateMessage(elementType, name, elementState));
		}
	}
}
