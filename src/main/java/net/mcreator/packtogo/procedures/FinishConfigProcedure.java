/*
 * Copies the "pack" text from the player's open menu into the player's pack variable, marks the
 * variables for syncing, then closes the menu. A null entity does nothing. A non-player entity, or
 * an open menu that is not a MenuAccessor, stores "" instead.
 */
package net.mcreator.packtogo.procedures;

import net.mcreator.packtogo.init.P2gModMenus;
import net.mcreator.packtogo.network.P2gModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class FinishConfigProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.getCapability(P2gModVariables.PLAYER_VARIABLES).ifPresent(_vars -> {
			_vars.pack = (entity instanceof Player _player && _player.f_36096_ instanceof P2gModMenus.MenuAccessor menuAccessor
					? menuAccessor.getMenuState(0, "pack", "")
					: "");
			_vars.markSyncDirty();
		});
		if (entity instanceof Player _player)
			_player.m_6915_();
	}
}
