/*
 * On client setup, binds the CONFIGGUI menu type to ConfigguiScreen so that opening that menu
 * shows the screen. The binding is queued with enqueueWork so it runs on the main thread rather
 * than inside parallel mod setup. ScreenAccessor is the interface ConfigguiScreen implements to
 * receive menu state pushed into its widgets.
 */
package net.mcreator.packtogo.init;

import net.mcreator.packtogo.client.gui.ConfigguiScreen;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class P2gModScreens {
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
		event.enqueueWork(() -> {
			MenuScreens.m_96206_(P2gModMenus.CONFIGGUI.get(), ConfigguiScreen::new);
		});
	}

	public interface ScreenAccessor {
		void updateMenuState(int elementType, String name, Object elementState);
	}
}
