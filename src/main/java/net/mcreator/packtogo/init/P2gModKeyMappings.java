/*
 * Registers two client key bindings, both defaulting to key code 295, and turns their down and up
 * changes into network messages. Each binding keeps its last state so that only transitions count.
 * The resource toggle stores the press time on press and, on release, sends the held time in
 * milliseconds to the server and runs the same action locally. Setup fires once on each press with
 * fixed arguments. A client tick listener calls m_90859_ on both only while f_91080_ is null.
 */
package net.mcreator.packtogo.init;

import net.mcreator.packtogo.P2gMod;
import net.mcreator.packtogo.network.ResourceToggleMessage;
import net.mcreator.packtogo.network.SetupMessage;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class P2gModKeyMappings {
	public static final KeyMapping RESOURCE_TOGGLE = new KeyMapping("key.p2g.resource_toggle", 295, "key.categories.p2g") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (isDownOld != isDown && isDown) {
				P2gModKeyMappings.RESOURCE_TOGGLE_LASTPRESS = System.currentTimeMillis();
			} else if (isDownOld != isDown && !isDown) {
				// The held time is release minus press; for example, a press at 1000 ms and a
				// release at 1250 ms give dt = 250.
				int dt = (int) (System.currentTimeMillis() - P2gModKeyMappings.RESOURCE_TOGGLE_LASTPRESS);
				P2gMod.PACKET_HANDLER.sendToServer(new ResourceToggleMessage(1, dt));
				ResourceToggleMessage.pressAction(Minecraft.m_91087_().f_91074_, 1, dt);
			}
			isDownOld = isDown;
		}
	};
	public static final KeyMapping SETUP = new KeyMapping("key.p2g.setup", 295, "key.categories.p2g") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (isDownOld != isDown && isDown) {
				P2gMod.PACKET_HANDLER.sendToServer(new SetupMessage(0, 0));
				SetupMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
			}
			isDownOld = isDown;
		}
	};
	/**
	 * Written on press and read on release by RESOURCE_TOGGLE only; it stays 0 until the first
	 * press.
	 */
	private static long RESOURCE_TOGGLE_LASTPRESS = 0;

	@SubscribeEvent
	public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
		event.register(RESOURCE_TOGGLE);
		event.register(SETUP);
	}

	@Mod.EventBusSubscriber(Dist.CLIENT)
	public static class KeyEventListener {
		@SubscribeEvent
		public static void onClientTick(TickEvent.ClientTickEvent event) {
			// Both bindings are ticked only when f_91080_ is null; otherwise m_90859_ is skipped
			// for that tick.
			if (Minecraft.m_91087_().f_91080_ == null) {
				RESOURCE_TOGGLE.m_90859_();
				SETUP.m_90859_();
			}
		}
	}
}
