// Stand-in for Minecraft's ComponentContents: not the real class.
package net.minecraft.network.chat;

public interface ComponentContents {
    String getString();
}
