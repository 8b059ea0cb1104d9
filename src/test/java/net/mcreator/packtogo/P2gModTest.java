/*
 * Runs the game with the mod loaded in one process, feeds it scripted input lines, and then checks
 * the server player and the local client player. Setup boots once for the whole class. Before each
 * test both players' bound pack is cleared. Tests close any screen they open and restore key
 * bindings, so later tests start from the same state.
 */
package net.mcreator.packtogo;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import net.mcreator.packtogo.client.gui.ConfigguiScreen;
import net.mcreator.packtogo.network.P2gModVariables;
import net.mcreator.packtogo.world.inventory.ConfigguiMenu;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.world.entity.player.Player;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Drives the game with the mod loaded, by the input lines that its stand-in takes; the working folder is the game folder. */
class P2gModTest {
	/**
	 * boot must run before the client player is read, and the order of the two initializers
	 * ensures this.
	 */
	static final Player server = boot(), client = Minecraft.m_91087_().f_91074_;

	static Player boot() {
		// Removes an empty toggle folder left from an earlier run, so the loading check sees the
		// folder the mod makes; delete leaves a non-empty folder in place.
		new File("resourcepacks/toggle").delete();
		Main.boot();
		return Main.serverPlayer();
	}

	static void play(String... lines) throws IOException {
		// Each call replaces standard input with the given lines, joined by newlines, and runs
		// Main.main on them.
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
		Main.main(new String[0]);
	}

	static P2gModVariables.PlayerVariables vars(Player player) {
		return player.getCapability(P2gModVariables.PLAYER_VARIABLES).orElse(null);
	}

	static void assertClosed() {
		assertNull(Minecraft.m_91087_().f_91080_);
		// Closing is checked on both players as f_36096_ being the same object as f_36095_, along
		// with no screen on the client.
		assertSame(client.f_36095_, client.f_36096_);
		assertSame(server.f_36095_, server.f_36096_);
	}

	static List<Path> packs() throws IOException {
		try (Stream<Path> files = Files.walk(Path.of("resourcepacks"))) {
			// Sorting gives a stable order, so two listings of an unchanged tree compare equal.
			return files.sorted().toList();
		}
	}

	@BeforeEach
	void unbind() {
		// Resets both sides so a pack bound in one test does not carry into the next.
		vars(server).pack = vars(client).pack = "";
	}

	@Test
	void loadingMakesToggleFolderAndBothKeys() {
		assertTrue(Files.isDirectory(Path.of("resourcepacks/toggle")));
		for (String key : List.of("key.p2g.resource_toggle", "key.p2g.setup")) {
			// Both keys default to code 295 in the mod's own category.
			assertEquals(295, Main.control(key).key());
			assertEquals("key.categories.p2g", Main.control(key).m_90858_());
		}
	}

	@Test
	void setupKeyOpensScreenAndFinishBindsTypedPackOnBothSides() throws IOException {
		// Both keys share 295, so the release also reaches the toggle, which does nothing while no
		// pack is bound.
		play("press 295", "release 295");
		assertInstanceOf(ConfigguiScreen.class, Minecraft.m_91087_().f_91080_);
		assertInstanceOf(ConfigguiMenu.class, client.f_36096_);
		assertInstanceOf(ConfigguiMenu.class, server.f_36096_);
		// The first click focuses the text field, the text is typed, and the click at 170 135 hits
		// Finish.
		play("click 100 110", "type Typed", "click 170 135");
		assertClosed();
		assertEquals("Typed", vars(client).pack);
		assertEquals("Typed", vars(server).pack);
	}

	@Test
	void cancelAndEscapeCloseWithoutBinding() throws IOException {
		// Runs the same flow twice, closing once by clicking Cancel and once with key 256, and
		// both times checks that the typed text bound nothing.
		for (String close : List.of("click 100 145", "press 256")) {
			play("press 295", "click 100 110", "type Nope", close);
			assertClosed();
			assertEquals("", vars(client).pack);
			assertEquals("", vars(server).pack);
		}
	}

	@Test
	void serverUpdateShowsInOpenScreensField() throws IOException {
		play("press 295");
		((ConfigguiMenu) server.f_36096_).sendMenuStateUpdate(server, 0, "pack", "FromServer", true);
		play("tick");
		assertTrue(Main.lastFrame().stream().anyMatch(drawn -> drawn.startsWith("EditBox") && drawn.contains("value \"FromServer\"")));
		// Closes the screen so later tests start with none open.
		play("press 256");
	}

	@Test
	void packBoundOnServerReachesClient() throws IOException {
		vars(server).pack = "Synced";
		// Without the mark, the tick would send nothing and the client's copy would stay empty.
		vars(server).markSyncDirty();
		play("tick");
		assertEquals("Synced", vars(client).pack);
	}

	@Test
	void toggleKeyMovesBoundPackIntoToggleFolderAndBack() throws IOException {
		Files.createDirectories(Path.of("resourcepacks/TestPack"));
		vars(server).pack = vars(client).pack = "TestPack";
		// Rebinding the toggle to 296 stops it sharing 295 with the setup key; the
		// press-and-release cycle moves the pack on release.
		play("bind key.p2g.resource_toggle 296", "press 296", "release 296");
		assertTrue(Files.isDirectory(Path.of("resourcepacks/toggle/TestPack")));
		assertFalse(Files.exists(Path.of("resourcepacks/TestPack")));
		// The second cycle moves the pack back, then the default binding is restored for later
		// tests.
		play("press 296", "release 296", "bind key.p2g.resource_toggle 295");
		assertTrue(Files.isDirectory(Path.of("resourcepacks/TestPack")));
		assertFalse(Files.exists(Path.of("resourcepacks/toggle/TestPack")));
	}

	@Test
	void toggleKeyMovesNothingWhenNothingIsBoundOrThePackIsMissing() throws IOException {
		Files.createDirectories(Path.of("resourcepacks/Kept"));
		List<Path> before = packs();
		// An empty name and a name with no matching folder both leave the tree unchanged.
		for (String pack : List.of("", "Missing")) {
			vars(client).pack = pack;
			play("bind key.p2g.resource_toggle 296", "press 296", "release 296", "bind key.p2g.resource_toggle 295");
			assertEquals(before, packs());
		}
	}
}
