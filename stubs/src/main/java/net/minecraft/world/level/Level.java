// Stand-in for Minecraft's Level: not the real class.
package net.minecraft.world.level;

import net.minecraft.core.RegistryAccess;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;

public class Level {
    public final boolean isClientSide;
    private final RegistryAccess registryAccess;
    private final RandomSource random = RandomSource.create();

    public Level(boolean isClientSide, RegistryAccess registryAccess) { this.isClientSide = isClientSide; this.registryAccess = registryAccess; }

    public boolean isClientSide() { return isClientSide; }
    public MinecraftServer getServer() { return null; }
    public RegistryAccess registryAccess() { return registryAccess; }
    public RandomSource getRandom() { return random; }
}
