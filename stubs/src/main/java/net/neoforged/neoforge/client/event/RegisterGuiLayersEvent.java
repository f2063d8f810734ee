// Stand-in for NeoForge's RegisterGuiLayersEvent: not the real class; it orders the layers Gui draws.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.gui.*;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.Event;

public class RegisterGuiLayersEvent extends Event {
    public void registerAbove(ResourceLocation other, ResourceLocation id, LayeredDraw.Layer layer) {
        int index = Gui.LAYER_IDS.indexOf(other);
        if (index < 0) throw new IllegalArgumentException("Unknown layer " + other);
        add(index + 1, id, layer);
    }

    public void registerAboveAll(ResourceLocation id, LayeredDraw.Layer layer) { add(Gui.LAYER_IDS.size(), id, layer); }

    private void add(int index, ResourceLocation id, LayeredDraw.Layer layer) {
        if (Gui.LAYER_IDS.contains(id)) throw new IllegalStateException("Layer already registered: " + id);
        Gui.LAYER_IDS.add(index, id);
        Gui.LAYERS.add(index, layer);
    }
}
