// Stand-in for the host's client start (Minecraft): not the real game. Loads the mods, starts a server in run/world,
// joins the local player, performs each line of standard input as that player's command, prints the HUD and stops.
package net.minecraft.client.main;

import java.io.*;
import java.nio.file.Path;
import net.minecraft.client.*;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.server.MinecraftServer;
import net.neoforged.fml.ModLoader;

public class Main {
    public static void main(String[] args) throws IOException {
        ModLoader.loadMods();
        MinecraftServer server = new MinecraftServer(Path.of("run", "world"));
        Minecraft minecraft = Minecraft.getInstance();
        minecraft.joinServer(server, System.getProperty("player", "Dev"));
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line = input.readLine(); line != null; line = input.readLine()) {
            if (!line.isBlank()) server.getCommands().performPrefixedCommand(minecraft.serverPlayer.createCommandSourceStack(), line.trim());
        }
        GuiGraphics guiGraphics = new GuiGraphics(minecraft);
        minecraft.gui.render(guiGraphics, DeltaTracker.ZERO);
        guiGraphics.texts.forEach(text -> System.out.println("HUD: " + text));
        server.stop();
        System.out.println("Server stopped; the world is saved in run/world.");
    }
}
