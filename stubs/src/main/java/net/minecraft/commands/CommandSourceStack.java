// Stand-in for Minecraft's CommandSourceStack: not the real class; the source is a player.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class CommandSourceStack {
    private final ServerPlayer player;
    private final MinecraftServer server;

    public CommandSourceStack(ServerPlayer player, MinecraftServer server) { this.player = player; this.server = server; }

    public MinecraftServer getServer() { return server; }

    /**
     * This never throws here; Minecraft's throws when the source is not a player.
     */
    public ServerPlayer getPlayerOrException() throws CommandSyntaxException { return player; }

    public void sendSuccess(Supplier<Component> message, boolean allowLogging) { player.sendSystemMessage(message.get()); }
    public void sendFailure(Component message) { player.sendSystemMessage(message); }
}
