/*
 * Entry point of the mod. The constructor attaches every deferred register, the common config, the
 * network payload registration, the client screen and HUD listeners, and two game-bus listeners to
 * their buses. When a server player logs in, onPlayerJoin reads the NOTEBOOK attachment as a
 * per-player flag. A value of 0 means the kit has not been given yet, so it sets the flag to 1 and
 * adds one notebook and one debit card to the inventory.
 */
package com.dralavik.istrunks;

import com.dralavik.istrunks.command.ModCommands;
import com.dralavik.istrunks.world.ModMenuTypes;
import com.mojang.logging.LogUtils;

import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.slf4j.Logger;

@Mod(DralaVikJava.MODID)
public class DralaVikJava {

    /**
     * Namespace for every registry entry. The HUD layer ids use the literal "dralavik", so change
     * those together with this.
     */
    public static final String MODID = "dralavik";
    public static final Logger LOGGER = LogUtils.getLogger();

    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(MODID);
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(MODID);
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MODID);

    /**
     * Runs once while the mod loads. Deferred registers must be attached to modEventBus here,
     * before the registry events fire, or their entries are never created.
     */
    public DralaVikJava(IEventBus modEventBus, ModContainer modContainer) {
        
        // ModItems is attached before ModBlocks, which works because the item suppliers call
        // ModBlocks only when the items are built, after blocks exist.
        ModItems.register(modEventBus);
        ModBlocks.register(modEventBus);
        ModTabs.register(modEventBus);

        ModAttachments.register(modEventBus);

        ModMenuTypes.register(modEventBus);

        // Registra tudo
        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);
        CREATIVE_MODE_TABS.register(modEventBus);

        // Registra config
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);

        // Eventos do Mod
        modEventBus.addListener(com.dralavik.istrunks.network.PacketHandler::register);
        // These supply the MarketScreen for MARKET_MENU and the balance HUD layer; both events are
        // posted on the client.
        modEventBus.addListener(DralaVikJavaClient::registerScreens);
        modEventBus.addListener(DralaVikJavaClient::registerGuiLayers);

        // Eventos do Jogo (NeoForge)
        NeoForge.EVENT_BUS.addListener(this::onRegisterCommands);
        // ModGameEvents.onPlayerLoggedIn also reads and writes NOTEBOOK on this same event, so the
        // order the two run in decides whether this one sees 0.
        NeoForge.EVENT_BUS.addListener(this::onPlayerJoin);
    }

    /**
     * Same kit logic as onPlayerJoin, without the debug logging. The flag becomes 1 before the
     * items are added, so a second call for the same player adds nothing.
     */
    @SubscribeEvent
    public void onPlayerFirstJoin(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            // Verifica se o jogador já recebeu o notebook (estado 0)
            if (player.getData(ModAttachments.NOTEBOOK) == 0) {
                
                // Seta o estado para 1 (já recebeu)
                player.setData(ModAttachments.NOTEBOOK, 1);
                
                // Entrega os itens
                player.addItem(new ItemStack(ModItems.NOTEBOOK.get()));
                // The boolean returned by addItem is not checked, so the flag is already 1
                // whatever happens here.
                player.addItem(new ItemStack(ModItems.CARD_DEBIT.get()));
                
                LOGGER.info("Kit inicial entregue para: {}", player.getName().getString());
            }
        }
    }

    private void onPlayerJoin(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            
            // --- DEBUG ---
            LOGGER.info("DRALAVIK DEBUG: Jogador {} entrou no mundo.", player.getName().getString());
            // Any value other than 0 counts as "kit already given".
            int status = player.getData(ModAttachments.NOTEBOOK);
            LOGGER.info("DRALAVIK DEBUG: Status do Notebook: {}", status);
            // ----------------

            if (status == 0) {
                LOGGER.info("DRALAVIK DEBUG: Entregando itens iniciais...");
                // Written first, so later logins skip the kit even if the adds below fail.
                player.setData(ModAttachments.NOTEBOOK, 1);
                player.addItem(new ItemStack(ModItems.NOTEBOOK.get()));
                player.addItem(new ItemStack(ModItems.CARD_DEBIT.get()));
                LOGGER.info("DRALAVIK DEBUG: Itens entregues!");
            } else {
                LOGGER.info("DRALAVIK DEBUG: Jogador ja possui o kit.");
            }
        }
    }

    /**
     * Adds the ModCommands tree; PayCommand is added to the same event separately in
     * ModGameEvents.
     */
    private void onRegisterCommands(RegisterCommandsEvent event) {
        ModCommands.register(event.getDispatcher());
    }
}
