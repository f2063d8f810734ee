// Stand-in for Minecraft's Tag: not the real class; CompoundTag and ListTag are the tags, other values are kept as Java values.
package net.minecraft.nbt;

public interface Tag {
    int TAG_COMPOUND = 10;
}
