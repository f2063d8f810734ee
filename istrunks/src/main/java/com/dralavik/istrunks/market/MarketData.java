/*
 * Keeps the server's market listings in world save data, writes them to and reads them from NBT,
 * and pushes the full list to clients after each change. Callers get the single instance through
 * get, then change it with addListing or removeListing; both mark the data dirty so it is saved,
 * and both broadcast the new list.
 */
package com.dralavik.istrunks.market;

import com.dralavik.istrunks.network.MarketSyncPayload;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.saveddata.SavedData;
import net.neoforged.neoforge.network.PacketDistributor;

public class MarketData extends SavedData {
    private final List<MarketListing> listings = new ArrayList<>();

    /**
     * Always goes through the overworld's storage, so every dimension shares one instance under
     * the key dralavik_market; on first use it is loaded from disk or created empty.
     */
    public static MarketData get(Level level) {
        if (level instanceof ServerLevel serverLevel) {
            // Garante uma única fonte de dados persistente separada do nível atual.
            return serverLevel.getServer().overworld().getDataStorage()
                    .computeIfAbsent(new Factory<>(MarketData::new, MarketData::load, null), "dralavik_market");
        }
        // A client-side level has no save storage, so any non-server level ends here with an
        // exception.
        throw new RuntimeException("MarketData deve ser acessado no lado do servidor!");
    }

    // --- LÓGICA DO MERCADO ---

    public void addListing(MarketListing listing) {
        listings.add(listing);
        setDirty();
        syncToAll(); // Atualiza todos
    }

    /**
     * Scans the list by id and returns null when no listing matches, so callers must check for
     * null.
     */
    public MarketListing getListing(UUID id) {
        for (MarketListing l : listings) {
            if (l.getId().equals(id)) return l;
        }
        return null;
    }

    /**
     * Removing an id that is not present changes nothing, but the data is still marked dirty and
     * resynced.
     */
    public void removeListing(UUID id) {
        listings.removeIf(l -> l.getId().equals(id));
        setDirty();
        syncToAll();
    }

    /**
     * Returns the live list, so any edit made through it skips setDirty and syncing.
     */
    public List<MarketListing> getListings() {
        return listings;
    }

    // --- SINCRONIZAÇÃO ---

    public void syncToAll() {
        PacketDistributor.sendToAllPlayers(new MarketSyncPayload(listings));
    }

    public void syncToPlayer(ServerPlayer player) {
        PacketDistributor.sendToPlayer(player, new MarketSyncPayload(listings));
    }

    // --- PERSISTÊNCIA (SAVE/LOAD) ---

    @Override
    public CompoundTag save(CompoundTag tag, HolderLookup.Provider registries) {
        ListTag listTag = new ListTag();
        for (MarketListing l : listings) {
            listTag.add(l.save(new CompoundTag(), registries));
        }
        tag.put("listings", listTag);
        return tag;
    }

    public static MarketData load(CompoundTag tag, HolderLookup.Provider registries) {
        MarketData data = new MarketData();
        // A missing key gives an empty list, so a fresh save starts with no listings.
        ListTag listTag = tag.getList("listings", Tag.TAG_COMPOUND);
        for (int i = 0; i < listTag.size(); i++) {
            data.listings.add(MarketListing.load(listTag.getCompound(i), registries));
        }
        return data;
    }
}
