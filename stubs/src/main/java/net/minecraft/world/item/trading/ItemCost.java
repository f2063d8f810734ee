// Stand-in for Minecraft's ItemCost: not the real class.
package net.minecraft.world.item.trading;

import net.minecraft.world.item.Item;

public record ItemCost(Item item, int count) {
}
