// Stand-in for Minecraft's NbtAccounter: not the real class; no limit is kept.
package net.minecraft.nbt;

public class NbtAccounter {
    public static NbtAccounter unlimitedHeap() { return new NbtAccounter(); }
}
