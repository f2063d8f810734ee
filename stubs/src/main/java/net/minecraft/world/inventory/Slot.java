// Stand-in for Minecraft's Slot: not the real class.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;

public class Slot {
    public final int x;
    public final int y;

    public Slot(Container container, int slot, int x, int y) { this.x = x; this.y = y; }
}
