// Stand-in for Minecraft's client: not the real class; getInstance() is the newest client unless a test sets instance.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.DebugScreenOverlay;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Minecraft {
    public static Minecraft instance;
    public final Font font = new Font();
    public final Gui gui = new Gui();
    private final Window window = new Window();
    private final DebugScreenOverlay debugOverlay = new DebugScreenOverlay();
    private final SoundManager soundManager = new SoundManager();
    public Player player;
    public Screen screen;
    public ServerPlayer serverPlayer;

    public Minecraft() { instance = this; }

    /**
     * Creates a client when none exists, unlike Minecraft, whose getInstance returns the stored
     * instance as is.
     */
    public static Minecraft getInstance() { return instance != null ? instance : new Minecraft(); }
    public Window getWindow() { return window; }
    public DebugScreenOverlay getDebugOverlay() { return debugOverlay; }
    public SoundManager getSoundManager() { return soundManager; }

    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) screen.init(this, window.getGuiScaledWidth(), window.getGuiScaledHeight());
    }

    /**
     * No such method in Minecraft's client; it logs in through the server's player list.
     */
    public ServerPlayer joinServer(MinecraftServer server, String name) { return server.getPlayerList().login(name, this); }

    public void attach(ServerPlayer serverPlayer) {
        if (this.serverPlayer != null && this.serverPlayer != serverPlayer) this.serverPlayer.client = null;
        this.serverPlayer = serverPlayer;
        serverPlayer.client = this;
        player = new Player(new Level(true, serverPlayer.server.registryAccess()), serverPlayer.getGameProfile());
        screen = null;
    }
}
