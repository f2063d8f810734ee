package com.dralavik.istrunks;

import com.dralavik.istrunks.client.MarketScreen;
import com.dralavik.istrunks.world.ModMenuTypes;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

/**
 * Client-only screen and HUD registration. It uses Minecraft client classes, so it should only run
 * on the client.
 */
public class DralaVikJavaClient {

    // Registro de Telas
    public static void registerScreens(RegisterMenuScreensEvent event) {
        event.register(
                ModMenuTypes.MARKET_MENU.get(), 
                (menu, inventory, title) -> new MarketScreen(menu, inventory, title)
        );
    }

    // Registro do HUD (Saldo)
    public static void registerGuiLayers(RegisterGuiLayersEvent event) {
        // Drawn above all other layers. The balance comes from the client's copy of BANK_BALANCE,
        // which the server refreshes with BalanceSyncPayload on login and respawn.
        event.registerAboveAll(
                ResourceLocation.fromNamespaceAndPath("dralavik", "bank_hud"),
                (GuiGraphics guiGraphics, DeltaTracker deltaTracker) -> {
                    Minecraft mc = Minecraft.getInstance();
                    // Verifica se o jogador existe e se NÃO está na tela de debug (F3)
                    if (mc.player != null && !mc.getDebugOverlay().showDebugScreen()) {
                        
                        // Pega o saldo do Attachment
                        int saldo = mc.player.getData(ModAttachments.BANK_BALANCE);
                        // The int is appended as-is, with no separators, so 3000 shows as "Saldo:
                        // $3000".
                        String texto = "Saldo: $" + saldo; 
                        
                        // Calcula a largura dinâmica da janela
                        int screenWidth = mc.getWindow().getGuiScaledWidth();
                        int textWidth = mc.font.width(texto);
                        
                        // Define margens (5 pixels da borda direita)
                        int padding = 5;
                        // Right-aligned with a 5 px margin. For a scaled width of 427 and text
                        // width of 60, x = 427 - 60 - 5 = 362.
                        int x = screenWidth - textWidth - padding;
                        int y = padding;
                        
                        // Desenha o texto (Cor verde Dólar 0x55FF55)
                        guiGraphics.drawString(mc.font, texto, x, y, 0x55FF55, true);
                    }
                }
        );
    }
}
