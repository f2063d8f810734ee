// Stand-in for Minecraft's MerchantOffer: not the real class.
package net.minecraft.world.item.trading;

import java.util.Optional;
import net.minecraft.world.item.ItemStack;

/**
 * Immutable here; Minecraft's offers track uses in place.
 */
public record MerchantOffer(ItemCost getItemCostA, Optional<ItemCost> getItemCostB, ItemStack getResult, int getUses, int getMaxUses,
        int getXp, float getPriceMultiplier, int getDemand) {
    public MerchantOffer copy() {
        return new MerchantOffer(getItemCostA, getItemCostB, getResult.copy(), getUses, getMaxUses, getXp, getPriceMultiplier, getDemand);
    }
}
