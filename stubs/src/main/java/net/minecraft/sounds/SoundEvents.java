// Stand-in for Minecraft's SoundEvents: not the real class.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

/**
 * Nothing is registered here; Minecraft registers each sound event.
 */
public class SoundEvents {
    public static final SoundEvent VILLAGER_NO = of("entity.villager.no");
    public static final SoundEvent EXPERIENCE_ORB_PICKUP = of("entity.experience_orb.pickup");
    public static final SoundEvent ANVIL_LAND = of("block.anvil.land");
    public static final SoundEvent UI_BUTTON_CLICK = of("ui.button.click");

    private static SoundEvent of(String path) { return new SoundEvent(ResourceLocation.withDefaultNamespace(path)); }
}
