/*
 * Makes sure a resourcepacks/toggle folder exists during Forge mod setup. Both the common and the
 * client setup handler call the same helper, so on a client it runs twice, and the second call
 * finds the folder and does nothing. A failed creation is only logged to standard error and is
 * never thrown, so setup carries on without the folder.
 */
package net.mcreator.packtogo;

import java.io.File;

import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class PackFolderSetup {

    @SubscribeEvent
    public static void onCommonSetup(FMLCommonSetupEvent event) {
        createToggleFolder();
    }

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        createToggleFolder();

    }

    private static void createToggleFolder() {
        // Path is relative to the working directory
        File toggleFolder = new File("resourcepacks/toggle");
        if (!toggleFolder.exists()) {
            // mkdirs also creates a missing resourcepacks parent, and it returns false rather than
            // throwing when it cannot create the path.
            boolean success = toggleFolder.mkdirs();
            if (success) {
                System.out.println("[PackToggle] Created folder: " + toggleFolder.getAbsolutePath());
            } else {
                System.err.println("[PackToggle] Failed to create folder: " + toggleFolder.getAbsolutePath());
            }
        }
    }
}
