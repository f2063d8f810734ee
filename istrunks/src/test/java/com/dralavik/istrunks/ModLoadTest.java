/*
 * Loads the mod and then checks, under the dralavik namespace, that its items, blocks, creative
 * tab, attachment types, menu, common config, network payloads, menu screen and HUD layer are
 * registered. It then starts a server on a temporary world folder, joins it with a client as the
 * player Alice, and runs two commands that the mod must reject. The replies are read back from the
 * end of Alice's message list, so they must arrive in the order the commands were sent.
 */
package com.dralavik.istrunks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dralavik.istrunks.world.ModMenuTypes;

import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.fml.ModLoader;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ModLoadTest {

    /**
     * Every registration checked below is looked up under this namespace, so an entry registered
     * under another namespace fails its check.
     */
    private static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath("dralavik", path);
    }

    @Test
    void loadingTheModRegistersEverythingItDeclares(@TempDir Path world) {
        // All checks below read state left behind by this call, so it has to run before any of
        // them.
        ModLoader.loadMods();

        for (String item : List.of("five", "ten", "twenty", "fifty", "one_hundred", "two_hundred", "admin_card", "card_debit", "notebook", "charcoal_block")) {
            assertNotNull(BuiltInRegistries.ITEM.get(id(item)), item);
        }
        assertNotNull(BuiltInRegistries.BLOCK.get(id("notebook")));
        assertNotNull(BuiltInRegistries.BLOCK.get(id("charcoal_block")));
        assertNotNull(BuiltInRegistries.CREATIVE_MODE_TAB.get(id("dralavik_tab")));
        for (String attachment : List.of("bank_balance", "notebook", "starter_kit")) {
            // Attachment types are matched by key across all holders rather than fetched by id;
            // the attachment name is passed as the failure message.
            assertTrue(NeoForgeRegistries.ATTACHMENT_TYPES.holders().anyMatch(h -> h.key().location().equals(id(attachment))), attachment);
        }
        assertNotNull(BuiltInRegistries.MENU.get(id("market_menu")));
        // Only the presence of a COMMON config is checked, not any of its values.
        assertTrue(ModLoader.MODS.get("dralavik").configs.containsKey(ModConfig.Type.COMMON));
        // Equality of whole key sets means an extra payload fails the test as surely as a missing
        // one.
        assertEquals(Set.of(id("withdraw"), id("market_buy"), id("search_enchantment")), PayloadRegistrar.TO_SERVER.keySet());
        assertEquals(Set.of(id("market_sync"), id("balance_sync")), PayloadRegistrar.TO_CLIENT.keySet());
        // The menu type is read through its holder, which only resolves once loading above has
        // registered it.
        assertTrue(MenuScreens.SCREENS.containsKey(ModMenuTypes.MARKET_MENU.get()));
        assertTrue(Gui.LAYER_IDS.contains(id("bank_hud")));

        // TempDir gives each run a new empty folder, so no world data carries over between runs.
        MinecraftServer server = new MinecraftServer(world);
        ServerPlayer alice = new Minecraft().joinServer(server, "Alice");
        // Alice pays herself, which the mod must refuse.
        server.getCommands().performPrefixedCommand(alice.createCommandSourceStack(), "/pagar Alice 10");
        // A price of 7 ends in neither 0 nor 5, so the sale must be rejected.
        server.getCommands().performPrefixedCommand(alice.createCommandSourceStack(), "/market vender 7");
        // With two commands sent, size - 2 is the reply to the payment and size - 1 the reply to
        // the sale; swapping the commands would swap these checks.
        assertTrue(alice.messages.get(alice.messages.size() - 2).contains("Você não pode pagar a si mesmo!"));
        assertTrue(alice.messages.get(alice.messages.size() - 1).contains("O preço deve terminar em 0 ou 5."));
    }
}
