package com.dralavik.istrunks;

import com.dralavik.istrunks.client.BankHudOverlay;
import com.dralavik.istrunks.client.MarketScreen;
import com.dralavik.istrunks.world.ModMenuTypes;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;

/**
 * Client-side registration of the market screen and the bank HUD layer. The HUD is placed just
 * above the vanilla player health layer, so later layers can still draw over it.
 */
public class ClientModEvents {

    // Registramos layers (overlays) desta forma:
    public static void registerGuiLayers(RegisterGuiLayersEvent event) {
        // Registra o nosso HUD do Banco acima da vida do jogador
        event.registerAbove(
                VanillaGuiLayers.PLAYER_HEALTH, 
                ResourceLocation.fromNamespaceAndPath("dralavik", "bank_hud"),
                new BankHudOverlay()
        );
    }

    // Registro do Menu do Computador
    public static void registerScreens(RegisterMenuScreensEvent event) {
        // Binds the market menu type to its screen, so opening that menu on the client builds a
        // MarketScreen.
        event.register(
                ModMenuTypes.MARKET_MENU.get(), 
                (menu, inventory, title) -> new MarketScreen(menu, inventory, title)
        );
    }
}
