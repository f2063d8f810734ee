/*
 * Carries the search box text from client to server as one UTF-8 string, identified by the
 * dralavik:search_enchantment type that NetworkRegistry binds to its handler.
 */
package com.dralavik.istrunks.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record SearchEnchantmentPayload(String query) implements CustomPacketPayload {
    public static final Type<SearchEnchantmentPayload> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("dralavik", "search_enchantment")
    );

    /**
     * The codec writes and reads only the query field, and builds the record from it on decode.
     */
    public static final StreamCodec<FriendlyByteBuf, SearchEnchantmentPayload> CODEC = StreamCodec.composite(
            ByteBufCodecs.STRING_UTF8, SearchEnchantmentPayload::query,
            SearchEnchantmentPayload::new
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
