// Stand-in for Minecraft's Gui: not the real class; it draws the HUD layers in order.
package net.minecraft.client.gui;

import java.util.*;
import net.minecraft.client.DeltaTracker;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;

public class Gui {
    public static final List<ResourceLocation> LAYER_IDS = new ArrayList<>(List.of(VanillaGuiLayers.PLAYER_HEALTH));
    public static final List<LayeredDraw.Layer> LAYERS = new ArrayList<>(List.of((guiGraphics, deltaTracker) -> {}));

    public void render(GuiGraphics guiGraphics, DeltaTracker deltaTracker) {
        for (LayeredDraw.Layer layer : LAYERS) layer.render(guiGraphics, deltaTracker);
    }
}
