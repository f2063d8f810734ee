// Stand-in for Minecraft's EnchantedBookItem: not the real class.
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.enchantment.EnchantmentInstance;

public class EnchantedBookItem extends Item {
    public EnchantedBookItem(Properties properties) { super(properties); }

    public static ItemStack createForEnchantment(EnchantmentInstance instance) {
        ItemStack book = new ItemStack(Items.ENCHANTED_BOOK);
        // Keeps the instance; Minecraft stores ItemEnchantments instead.
        book.set(DataComponents.STORED_ENCHANTMENTS, instance);
        return book;
    }
}
