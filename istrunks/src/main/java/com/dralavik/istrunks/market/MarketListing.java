/*
 * Holds one market listing as final fields (listing id, seller id and name, item stack and price)
 * and converts it to and from an NBT compound. save writes five keys and load reads the same five
 * keys back, so the key names in both methods must stay matched. The item stack is encoded through
 * the registry lookup, which both directions must receive.
 */
package com.dralavik.istrunks.market;

import java.util.UUID;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

/**
 * Um anúncio do mercado: quem vende, o item e o preço.
 */
public class MarketListing {
    private final UUID id;
    private final UUID sellerId;
    private final String sellerName;
    private final ItemStack itemStack;
    private final int price;

    public MarketListing(UUID id, UUID sellerId, String sellerName, ItemStack itemStack, int price) {
        this.id = id;
        this.sellerId = sellerId;
        this.sellerName = sellerName;
        this.itemStack = itemStack;
        this.price = price;
    }

    public UUID getId() { return id; }
    public UUID getSellerId() { return sellerId; }
    public String getSellerName() { return sellerName; }
    public ItemStack getItemStack() { return itemStack; }
    public int getPrice() { return price; }

    /**
     * Writes into the tag it is given and returns that same tag, so a caller can pass a fresh
     * CompoundTag and use the result directly.
     */
    public CompoundTag save(CompoundTag tag, HolderLookup.Provider registries) {
        tag.putString("id", id.toString());
        tag.putString("sellerId", sellerId.toString());
        tag.putString("sellerName", sellerName);
        tag.put("item", itemStack.save(registries));
        tag.putInt("price", price);
        return tag;
    }

    /**
     * parseOptional gives an empty stack rather than an error when the item compound cannot be
     * read.
     */
    public static MarketListing load(CompoundTag tag, HolderLookup.Provider registries) {
        return new MarketListing(
                UUID.fromString(tag.getString("id")),
                UUID.fromString(tag.getString("sellerId")),
                tag.getString("sellerName"),
                ItemStack.parseOptional(registries, tag.getCompound("item")),
                tag.getInt("price")
        );
    }
}
