/*
 * Swaps the player's bound resource pack between the resourcepacks folder and its toggle
 * subfolder, using the pack name from the player's variables. Both paths are relative to the
 * working folder.
 */
package net.mcreator.packtogo.procedures;

import java.io.File;

import net.mcreator.packtogo.network.P2gModVariables;
import net.minecraft.world.entity.Entity;

public class TogglePackProcedure {
	/**
	 * Moves the bound pack into resourcepacks/toggle, or back when it is there. Resource packs are the client's,
	 * and in single player both sides share the game folder, so acting on the server too would undo the move.
	 */
	public static void execute(Entity entity) {
		if (entity == null || !entity.m_9236_().m_5776_())
			return;
		// A player without the capability gets a fresh store whose pack is empty, so nothing
		// moves.
		String pack = entity.getCapability(P2gModVariables.PLAYER_VARIABLES).orElse(new P2gModVariables.PlayerVariables()).pack;
		if (pack.isEmpty())
			return;
		File bound = new File("resourcepacks", pack);
		File toggled = new File("resourcepacks/toggle", pack);
		// A copy in toggle takes precedence. With "Foo" there, from is resourcepacks/toggle/Foo
		// and to is resourcepacks/Foo; otherwise the move goes the other way.
		File from = toggled.exists() ? toggled : bound;
		File to = from == toggled ? bound : toggled;
		// renameTo returns false instead of throwing, for example when the pack exists in neither
		// place, and the result is only logged.
		if (from.renameTo(to)) {
			System.out.println("[PackToggle] Moved " + from.getAbsolutePath() + " to " + to.getAbsolutePath());
		} else {
			System.err.println("[PackToggle] Failed to move " + from.getAbsolutePath() + " to " + to.getAbsolutePath());
		}
	}
}
