// Stand-in for Minecraft's MinecraftServer: not the real class; a started server on a world folder.
package net.minecraft.server;

import java.io.IOException;
import java.nio.file.Path;
import net.minecraft.commands.Commands;
import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.storage.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

public class MinecraftServer {
    public static MinecraftServer current;
    private final Path worldDir;
    private final RegistryAccess registryAccess;
    private final ServerLevel overworld;
    private final PlayerList playerList = new PlayerList(this);
    private final Commands commands = new Commands();

    public MinecraftServer(Path worldDir) {
        this.worldDir = worldDir;
        Registry<Enchantment> enchantments = new Registry<>(Registries.ENCHANTMENT);
        // Only these seven enchantments exist here; Minecraft loads all of its enchantments from
        // data packs.
        String[][] vanilla = {{"protection", "Protection", "4"}, {"sharpness", "Sharpness", "5"}, {"efficiency", "Efficiency", "5"},
                {"unbreaking", "Unbreaking", "3"}, {"fortune", "Fortune", "3"}, {"silk_touch", "Silk Touch", "1"}, {"mending", "Mending", "1"}};
        for (String[] e : vanilla) {
            enchantments.register(ResourceLocation.withDefaultNamespace(e[0]), new Enchantment(Component.literal(e[1]), Integer.parseInt(e[2])));
        }
        this.registryAccess = new RegistryAccess().with(enchantments);
        this.overworld = new ServerLevel(this, new DimensionDataStorage(getWorldPath(LevelResource.DATA_DIR), registryAccess));
        current = this;
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.getDispatcher()));
    }

    public ServerLevel overworld() { return overworld; }
    public PlayerList getPlayerList() { return playerList; }
    public Commands getCommands() { return commands; }
    public RegistryAccess registryAccess() { return registryAccess; }
    public Path getWorldPath(LevelResource resource) { return worldDir.resolve(resource.id()); }

    /**
     * Saves only player attachments and saved data here; Minecraft's stop also saves chunks and
     * level data and shuts the server down.
     */
    public void stop() throws IOException {
        playerList.saveAll();
        overworld.getDataStorage().save();
    }
}
