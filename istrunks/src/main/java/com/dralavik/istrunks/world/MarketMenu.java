/*
 * Builds a container menu that holds only the player's 36 inventory slots at the standard vanilla
 * positions. It adds no slots of its own, shift-click moves nothing, and stillValid never closes
 * it.
 */
package com.dralavik.istrunks.world;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * Menu do mercado: só o inventário do jogador, onde o painel de baixo da MarketScreen o desenha.
 */
public class MarketMenu extends AbstractContainerMenu {

    public MarketMenu(int containerId, Inventory playerInventory) {
        super(ModMenuTypes.MARKET_MENU.get(), containerId);

        // Inventário (3 linhas)
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Main rows use inventory indices 9 to 35. For example, row 1, column 2 gets index
                // 2 + 9 + 9 = 20, drawn at x 8 + 36 = 44 and y 84 + 18 = 102.
                addSlot(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }
        // Hotbar
        for (int col = 0; col < 9; col++) {
            addSlot(new Slot(playerInventory, col, 8 + col * 18, 142));
        }
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        return ItemStack.EMPTY;
    }

    @Override
    public boolean stillValid(Player player) {
        return true;
    }
}
