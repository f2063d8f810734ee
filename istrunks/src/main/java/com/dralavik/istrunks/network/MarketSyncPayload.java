/*
 * Sends the whole market list from server to client. It writes a listing count and then each
 * listing's NBT, using the buffer's registry access so item data survives the round trip.
 */
package com.dralavik.istrunks.network;

import com.dralavik.istrunks.market.MarketListing;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record MarketSyncPayload(List<MarketListing> listings) implements CustomPacketPayload {
    public static final Type<MarketSyncPayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("dralavik", "market_sync"));

    /**
     * ofMember pairs write with the buffer constructor, so encoding and decoding must keep the
     * same order: the count first, then one NBT per listing.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, MarketSyncPayload> STREAM_CODEC = StreamCodec.ofMember(
            MarketSyncPayload::write,
            MarketSyncPayload::new
    );

    public MarketSyncPayload(RegistryFriendlyByteBuf buf) {
        this(readList(buf));
    }

    private static void write(MarketSyncPayload pkt, RegistryFriendlyByteBuf buf) {
        // The count is a plain int so readList knows how many NBT entries follow, and an empty
        // market sends just 0.
        buf.writeInt(pkt.listings.size());
        for (MarketListing listing : pkt.listings) {
            buf.writeNbt(listing.save(new CompoundTag(), buf.registryAccess()));
        }
    }

    private static List<MarketListing> readList(RegistryFriendlyByteBuf buf) {
        List<MarketListing> list = new ArrayList<>();
        int size = buf.readInt();
        // Reads exactly size entries, in the order write sent them.
        for (int i = 0; i < size; i++) {
            list.add(MarketListing.load(buf.readNbt(), buf.registryAccess()));
        }
        return list;
    }

    @Override
    public Type<? extends CustomPacketPayload> type() { return TYPE; }

    public static void handle(final MarketSyncPayload data, final IPayloadContext context) {
        context.enqueueWork(() -> {
            // Guarda a lista recebida na variável estática do cliente
            PacketHandler.CLIENT_VIEW_LISTINGS = data.listings();
        });
    }
}
