package com.dralavik.istrunks.client;

import com.dralavik.istrunks.ModAttachments;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.LayeredDraw;

public class BankHudOverlay implements LayeredDraw.Layer {

    @Override
    public void render(GuiGraphics guiGraphics, DeltaTracker deltaTracker) {
        // Pega o tamanho da tela
        int screenWidth = guiGraphics.guiWidth();

        // Pega o saldo do seu player (Synced Data)
        int balance = 0;
        // There is no player before a world is joined, so the HUD then shows a balance of 0.
        if (Minecraft.getInstance().player != null) {
            balance = Minecraft.getInstance().player.getData(ModAttachments.BANK_BALANCE);
        }

        // x is measured from this exact string to right-align it: on a 320 px screen with 60 px of
        // text, x = 320 - 60 - 10 = 250.
        String text = String.format("Saldo: R$ %d", balance);

        // Cor Verde Matrix (0x00FF00)
        int color = 0x00FF00;

        // Posição: Canto Superior Direito (com 10px de margem)
        int x = screenWidth - Minecraft.getInstance().font.width(text) - 10;
        int y = 10;

        // Desenha com sombra (dropShadow = true) para contraste
        guiGraphics.drawString(Minecraft.getInstance().font, text, x, y, color, true);
    }
}
