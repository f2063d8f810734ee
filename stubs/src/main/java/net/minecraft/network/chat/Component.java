// Stand-in for Minecraft's Component: not the real class.
package net.minecraft.network.chat;

import net.minecraft.network.chat.contents.TranslatableContents;

public class Component {
    private final ComponentContents contents;

    private Component(ComponentContents contents) { this.contents = contents; }
    public static Component literal(String text) { return new Component(() -> text); }
    public static Component translatable(String key) { return new Component(new TranslatableContents(key)); }
    public static Component empty() { return literal(""); }

    public ComponentContents getContents() { return contents; }
    public String getString() { return contents.getString(); }
    /**
     * Gives plain text here; Minecraft's toString shows the component's structure.
     */
    @Override public String toString() { return getString(); }
}
