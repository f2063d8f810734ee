// Stand-in for Minecraft's DataComponents: not the real class; a book keeps its one EnchantmentInstance.
package net.minecraft.core.component;

import net.minecraft.world.item.component.ResolvableProfile;
import net.minecraft.world.item.enchantment.EnchantmentInstance;

public class DataComponents {
    public static final DataComponentType<ResolvableProfile> PROFILE = new DataComponentType<>("profile");
    public static final DataComponentType<EnchantmentInstance> STORED_ENCHANTMENTS = new DataComponentType<>("stored_enchantments");
}
