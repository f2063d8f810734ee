package com.dralavik.istrunks.network;

import com.dralavik.istrunks.ModAttachments;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Server-to-client push of the player's bank balance, sent after each change so the client copy
 * matches the server value.
 */
public record BalanceSyncPayload(int balance) implements CustomPacketPayload {

    // Define o ID do pacote
    public static final Type<BalanceSyncPayload> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("dralavik", "balance_sync")
    );

    // Codec (Stream Codec) - Define como serializar os dados
    public static final StreamCodec<RegistryFriendlyByteBuf, BalanceSyncPayload> STREAM_CODEC = ByteBufCodecs.INT.map(
            BalanceSyncPayload::new,
            BalanceSyncPayload::balance
    ).cast();

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    // Lógica de recebimento no Client
    public static void handle(final BalanceSyncPayload data, final IPayloadContext context) {
        // The attachment is written inside enqueueWork so it runs on the main game thread, not the
        // network thread.
        context.enqueueWork(() -> {
            // Verifica se o player existe (Client)
            if (context.player() != null) {
                // Atualiza o Attachment do player local com o valor recebido do servidor
                context.player().setData(ModAttachments.BANK_BALANCE, data.balance());
            }
        });
    }
}
