// Stand-in for Minecraft's SimpleSoundInstance: not the real class.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public class SimpleSoundInstance {
    private final ResourceLocation location;

    private SimpleSoundInstance(ResourceLocation location) { this.location = location; }
    /**
     * The pitch is ignored here; Minecraft's forUI applies it.
     */
    public static SimpleSoundInstance forUI(SoundEvent sound, float pitch) { return new SimpleSoundInstance(sound.location()); }
    public ResourceLocation getLocation() { return location; }
}
