// Stand-in for Minecraft's TooltipComponent: not the real class.
package net.minecraft.world.inventory.tooltip;

public interface TooltipComponent {
}
