// Stand-in for Minecraft's MerchantMenu: not the real class; it holds the offers only.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.MerchantOffers;

public class MerchantMenu extends AbstractContainerMenu {
    private MerchantOffers offers;

    public MerchantMenu(int containerId, Inventory inventory) { this(containerId, inventory, new MerchantOffers()); }

    public MerchantMenu(int containerId, Inventory inventory, MerchantOffers offers) {
        super(MenuType.MERCHANT, containerId);
        this.offers = offers;
    }

    public MerchantOffers getOffers() { return offers; }
    public void setOffers(MerchantOffers offers) { this.offers = offers; }
    /**
     * These four return fixed values; Minecraft's MerchantMenu returns what its trader or setters
     * supplied.
     */
    public int getTraderLevel() { return 1; }
    public int getTraderXp() { return 0; }
    public boolean showProgressBar() { return true; }
    public boolean canRestock() { return true; }
    @Override public ItemStack quickMoveStack(Player player, int index) { return ItemStack.EMPTY; }
    @Override public boolean stillValid(Player player) { return true; }
}
