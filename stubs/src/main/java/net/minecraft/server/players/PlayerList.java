// Stand-in for Minecraft's PlayerList: not the real class; players are offline-style, saved to playerdata/<uuid>.dat.
package net.minecraft.server.players;

import com.mojang.authlib.GameProfile;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.nbt.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.storage.LevelResource;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();

    public PlayerList(MinecraftServer server) { this.server = server; }

    public List<ServerPlayer> getPlayers() { return players; }
    public ServerPlayer getPlayer(UUID id) { return players.stream().filter(p -> p.getUUID().equals(id)).findFirst().orElse(null); }
    public ServerPlayer getPlayerByName(String name) { return players.stream().filter(p -> p.getGameProfile().getName().equalsIgnoreCase(name)).findFirst().orElse(null); }

    public ServerPlayer login(String name) { return login(name, null); }

    public ServerPlayer login(String name, Minecraft client) {
        // UUIDs always take the offline form here; Minecraft in online mode uses the account's
        // UUID.
        UUID id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        ServerPlayer player = new ServerPlayer(server, server.overworld(), new GameProfile(id, name));
        Path file = file(player);
        try {
            if (Files.exists(file)) player.deserializeAttachments(NbtIo.readCompressed(file, NbtAccounter.unlimitedHeap()).getCompound("neoforge:attachments"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        players.add(player);
        if (client != null) client.attach(player);
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    /**
     * No logged-out event is posted here, unlike NeoForge, which fires PlayerLoggedOutEvent.
     */
    public void logout(ServerPlayer player) {
        save(player);
        players.remove(player);
        player.client = null;
    }

    public ServerPlayer respawn(ServerPlayer old) {
        ServerPlayer player = new ServerPlayer(server, server.overworld(), old.getGameProfile());
        player.copyAttachmentsOnDeath(old);
        NeoForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old, true));
        players.set(players.indexOf(old), player);
        if (old.client != null) old.client.attach(player);
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player));
        return player;
    }

    public void saveAll() {
        players.forEach(this::save);
    }

    /**
     * Only attachments are saved here; Minecraft also writes the player's inventory, position and
     * other entity data.
     */
    private void save(ServerPlayer player) {
        CompoundTag root = new CompoundTag();
        root.put("neoforge:attachments", player.serializeAttachments());
        try {
            NbtIo.writeCompressed(root, file(player));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private Path file(ServerPlayer player) { return server.getWorldPath(LevelResource.PLAYER_DATA_DIR).resolve(player.getUUID() + ".dat"); }
}
