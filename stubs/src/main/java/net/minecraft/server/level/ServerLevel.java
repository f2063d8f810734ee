// Stand-in for Minecraft's ServerLevel: not the real class.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level {
    /**
     * Drops gather in this list here; Minecraft spawns item entities instead.
     */
    public final List<ItemStack> droppedItems = new ArrayList<>();
    private final MinecraftServer server;
    private final DimensionDataStorage dataStorage;

    public ServerLevel(MinecraftServer server, DimensionDataStorage dataStorage) {
        super(false, server.registryAccess());
        this.server = server;
        this.dataStorage = dataStorage;
    }

    @Override public MinecraftServer getServer() { return server; }
    public DimensionDataStorage getDataStorage() { return dataStorage; }
}
