/*
 * Registers the server-bound search payload and handles it on the server thread. When the sending
 * player has a merchant menu open, each enchanted-book offer is replaced by a book with one
 * enchantment at its maximum level. That enchantment matches the query, or is picked at random
 * when the query is empty. The new offer copies the costs, uses, XP, price multiplier and demand
 * of the old one. If anything changed, the updated offer list is sent back to that player so the
 * open screen refreshes.
 */
package com.dralavik.istrunks.network;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.protocol.game.ClientboundMerchantOffersPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.MerchantMenu;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

@EventBusSubscriber(modid = "dralavik", bus = EventBusSubscriber.Bus.MOD)
public class NetworkRegistry {

    @SubscribeEvent
    public static void register(final RegisterPayloadHandlersEvent event) {
        // Handlers are registered under the dralavik namespace, which matches the payload type's
        // id.
        final PayloadRegistrar registrar = event.registrar("dralavik");
        registrar.playToServer(
                SearchEnchantmentPayload.TYPE,
                SearchEnchantmentPayload.CODEC,
                NetworkRegistry::handleSearchEnchantment
        );
    }

    private static void handleSearchEnchantment(final SearchEnchantmentPayload payload, final IPayloadContext context) {
        // enqueueWork runs the body on the main server thread, because it reads and changes the
        // player's menu and level state.
        context.enqueueWork(() -> {
            if (context.player() instanceof ServerPlayer player) {
                
                // Packets that arrive when no merchant menu is open are ignored.
                if (player.containerMenu instanceof MerchantMenu menu) {
                    
                    // Lowercasing and trimming lets "Sharp " match a path such as sharpness; both
                    // candidate strings below are lowercased too.
                    String textoPesquisado = payload.query().toLowerCase().trim();
                    MerchantOffers ofertas = menu.getOffers();
                    boolean sofreuAlteracao = false;

                    Registry<Enchantment> registroEncantamentos = player.serverLevel().registryAccess()
                            .registryOrThrow(Registries.ENCHANTMENT);

                    // Entries are replaced by index in the list returned by getOffers, so
                    // positions and non-book offers stay as they were.
                    for (int i = 0; i < ofertas.size(); i++) {
                        MerchantOffer ofertaOriginal = ofertas.get(i);

                        if (ofertaOriginal.getResult().is(Items.ENCHANTED_BOOK)) {

                            Holder.Reference<Enchantment> encantamentoEscolhido = null;

                            if (!textoPesquisado.isEmpty()) {
                                // The first enchantment in registry iteration order whose path or
                                // translated name contains the query wins; e.g. "prot" picks
                                // whichever of the enchantments containing it comes first. If none
                                // match, this offer is left unchanged.
                                for (Holder.Reference<Enchantment> entry : registroEncantamentos.holders().toList()) {
                                    String idSistema = entry.key().location().getPath().toLowerCase();
                                    String nomeTraduzido = entry.value().description().getString().toLowerCase();

                                    if (idSistema.contains(textoPesquisado) || nomeTraduzido.contains(textoPesquisado)) {
                                        encantamentoEscolhido = entry;
                                        break;
                                    }
                                }
                            } else {
                                // With an empty query, each book offer gets its own random pick,
                                // so clearing the box rerolls all of them.
                                var aleatorio = registroEncantamentos.getRandom(player.serverLevel().getRandom());
                                if (aleatorio.isPresent()) {
                                    encantamentoEscolhido = aleatorio.get();
                                }
                            }

                            if (encantamentoEscolhido != null) {
                                // The level is always the maximum; e.g. an enchantment whose max
                                // level is 3 yields a level 3 book.
                                int nivelMaximo = encantamentoEscolhido.value().getMaxLevel();
                                ItemStack novoLivro = EnchantedBookItem.createForEnchantment(new EnchantmentInstance(encantamentoEscolhido, nivelMaximo));

                                MerchantOffer novaOferta = new MerchantOffer(
                                        ofertaOriginal.getItemCostA(),
                                        ofertaOriginal.getItemCostB(),
                                        novoLivro,
                                        ofertaOriginal.getUses(),
                                        ofertaOriginal.getMaxUses(),
                                        ofertaOriginal.getXp(),
                                        ofertaOriginal.getPriceMultiplier(),
                                        ofertaOriginal.getDemand()
                                );
                                ofertas.set(i, novaOferta);
                                sofreuAlteracao = true;
                            }
                        }
                    }

                    // The packet is sent only when at least one offer changed, so a query that
                    // matches nothing sends nothing, and the client keeps its current list.
                    if (sofreuAlteracao) {
                        player.connection.send(new ClientboundMerchantOffersPacket(
                            menu.containerId, 
                            ofertas,
                            menu.getTraderLevel(),
                            menu.getTraderXp(),
                            menu.showProgressBar(),
                            menu.canRestock()
                        ));
                    }
                }
            }
        });
    }
}
