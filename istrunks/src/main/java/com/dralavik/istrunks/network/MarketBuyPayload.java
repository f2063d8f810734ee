/*
 * Carries a listing id from client to server and, on the server thread, either returns the listing
 * to its own seller or sells it to the sender. A sale checks and debits the buyer's bank balance
 * attachment, gives the buyer a copy of the item, and credits the seller either live or in their
 * saved player file. It then removes the listing, which saves the market and resyncs it for
 * everyone. Balance changes are pushed to the affected client with BalanceSyncPayload.
 */
package com.dralavik.istrunks.network;

import com.dralavik.istrunks.ModAttachments;
import com.dralavik.istrunks.market.MarketData;
import com.dralavik.istrunks.market.MarketListing;

import java.nio.file.Path;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtAccounter;
import net.minecraft.nbt.NbtIo;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.LevelResource;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record MarketBuyPayload(UUID listingId) implements CustomPacketPayload {
    public static final Type<MarketBuyPayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("dralavik", "market_buy"));

    /**
     * Only the listing's UUID goes over the wire, and the server looks the listing up again.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, MarketBuyPayload> STREAM_CODEC = StreamCodec.of(
            (buf, pkt) -> buf.writeUUID(pkt.listingId),
            buf -> new MarketBuyPayload(buf.readUUID())
    );

    @Override
    public Type<? extends CustomPacketPayload> type() { return TYPE; }

    public static void handle(final MarketBuyPayload data, final IPayloadContext context) {
        context.enqueueWork(() -> {
            // Any sender that is not a server player is ignored.
            if (!(context.player() instanceof ServerPlayer buyer)) return;
            UUID listingId = data.listingId();
            MarketData data_market = MarketData.get(buyer.level());
            MarketListing listing = data_market.getListing(listingId);

            if (listing == null) {
                buyer.sendSystemMessage(Component.literal("§cErro: Item não encontrado."));
                return;
            }

            // --- LÓGICA DE DEVOLUÇÃO AO DONO ---
            if (listing.getSellerId().equals(buyer.getUUID())) {
                // The owner gets back for free what fits; whatever is left stays on sale.
                if (buyer.getInventory().add(listing.getItemStack())) {
                    data_market.removeListing(listingId);
                    buyer.sendSystemMessage(Component.literal("§eItem recuperado com sucesso."));
                } else {
                    // A failed add may still have shrunk the listing's stack in place, so the
                    // market is saved and resent even though the listing stays.
                    data_market.setDirty();
                    data_market.syncToAll();
                    buyer.sendSystemMessage(Component.literal("§cInventário cheio!"));
                }
                return;
            }

            // --- LÓGICA DE COMPRA NORMAL ---
            int preco = listing.getPrice();
            int saldoComprador = buyer.getData(ModAttachments.BANK_BALANCE);

            // An equal balance is enough: a balance of 50 buying at 50 leaves 0, and the new value
            // is sent to the buyer at once.
            if (saldoComprador >= preco) {
                buyer.setData(ModAttachments.BANK_BALANCE, saldoComprador - preco);
                PacketDistributor.sendToPlayer(buyer, new BalanceSyncPayload(saldoComprador - preco));

                // The buyer gets a copy rather than the listing's own stack, and if it does not
                // fit in the inventory it is dropped at the buyer's position.
                ItemStack itemVendido = listing.getItemStack().copy();
                if (!buyer.getInventory().add(itemVendido)) buyer.drop(itemVendido, false);

                ServerPlayer seller = buyer.server.getPlayerList().getPlayer(listing.getSellerId());
                // An online seller is credited in memory and their HUD synced; an offline one in
                // their saved file, which is read again at their next login.
                if (seller != null) {
                    int saldoVendedor = seller.getData(ModAttachments.BANK_BALANCE);
                    seller.setData(ModAttachments.BANK_BALANCE, saldoVendedor + preco);
                    PacketDistributor.sendToPlayer(seller, new BalanceSyncPayload(saldoVendedor + preco));
                    seller.sendSystemMessage(Component.literal("§aSeu item foi vendido por $" + preco + "Cores"));
                } else {
                    // The seller's file is their UUID plus .dat in the player data folder. The
                    // price is added to dralavik:bank_balance inside neoforge:attachments, and
                    // because getCompound and getInt give an empty tag or zero when an entry is
                    // missing, a seller with no stored balance starts from zero.
                    Path arquivo = buyer.server.getWorldPath(LevelResource.PLAYER_DATA_DIR).resolve(listing.getSellerId() + ".dat");
                    try {
                        CompoundTag nbt = NbtIo.readCompressed(arquivo, NbtAccounter.unlimitedHeap());
                        CompoundTag anexos = nbt.getCompound("neoforge:attachments");
                        anexos.putInt("dralavik:bank_balance", anexos.getInt("dralavik:bank_balance") + preco);
                        nbt.put("neoforge:attachments", anexos);
                        NbtIo.writeCompressed(nbt, arquivo);
                    } catch (Exception e) {
                        // Sem arquivo salvo não há conta onde creditar
                    }
                }

                // The listing is removed only after payment in both seller cases, and removal
                // saves the market and broadcasts the smaller list.
                data_market.removeListing(listingId);
                buyer.sendSystemMessage(Component.literal("§aCompra realizada!"));
            } else {
                buyer.sendSystemMessage(Component.literal("§cSaldo insuficiente."));
            }
        });
    }
}
