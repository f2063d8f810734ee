package com.dralavik.istrunks.network;

import com.dralavik.istrunks.market.MarketListing;

import java.util.ArrayList;
import java.util.List;

import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/**
 * Registers the four dralavik payloads and holds the client's copy of the market listings.
 */
public class PacketHandler {

    // Variável estática para armazenar a lista que veio do servidor (apenas valida no Client)
    public static List<MarketListing> CLIENT_VIEW_LISTINGS = new ArrayList<>();

    public static void register(RegisterPayloadHandlersEvent event) {
        // Client and server need the same version string for this channel; changing it makes
        // builds with the old one incompatible.
        PayloadRegistrar registrar = event.registrar("dralavik").versioned("1.0.0");

        // 1. Saque do Banco (Client -> Server)
        registrar.playToServer(
                WithdrawPayload.TYPE,
                WithdrawPayload.STREAM_CODEC,
                WithdrawPayload::handle
        );

        // 2. Compra no Mercado (Client -> Server)
        registrar.playToServer(
                MarketBuyPayload.TYPE,
                MarketBuyPayload.STREAM_CODEC,
                MarketBuyPayload::handle
        );

        // 3. Sincronização do Mercado (Server -> Client)
        registrar.playToClient(
                MarketSyncPayload.TYPE,
                MarketSyncPayload.STREAM_CODEC,
                PacketHandler::handleMarketSync
        );

        // 4. Sincronização de Saldo (Server -> Client)
        registrar.playToClient(
                BalanceSyncPayload.TYPE,
                BalanceSyncPayload.STREAM_CODEC,
                BalanceSyncPayload::handle
        );
    }

    // Método auxiliar para processar a sincronização do mercado no cliente
    private static void handleMarketSync(MarketSyncPayload msg, IPayloadContext ctx) {
        // Clears and refills the same list object on the main thread, so code holding the
        // reference sees the new listings.
        ctx.enqueueWork(() -> {
            CLIENT_VIEW_LISTINGS.clear();
            CLIENT_VIEW_LISTINGS.addAll(msg.listings());
        });
    }
}
