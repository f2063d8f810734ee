/*
 * Registers the market menu type under the mod id, with the MarketMenu constructor reference as
 * its factory. register must be called with the mod event bus before MARKET_MENU can resolve.
 */
package com.dralavik.istrunks.world;

import com.dralavik.istrunks.DralaVikJava;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModMenuTypes {

    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(Registries.MENU, DralaVikJava.MODID);

    // Menu do Computador (Mercado)
    public static final DeferredHolder<MenuType<?>, MenuType<MarketMenu>> MARKET_MENU = MENUS.register("market_menu",
            () -> new MenuType<>(MarketMenu::new, FeatureFlags.DEFAULT_FLAGS));

    public static void register(IEventBus eventBus) {
        MENUS.register(eventBus);
    }
}
