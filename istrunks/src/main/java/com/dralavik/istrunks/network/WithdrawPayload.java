/*
 * Handles a client's request to take money out of the bank. On the server thread it checks the
 * amount, debits the bank balance attachment, sends the new balance back, and hands out note items
 * that add up to the amount withdrawn. Notes go into the inventory when they fit and are dropped
 * at the player otherwise.
 */
package com.dralavik.istrunks.network;

import com.dralavik.istrunks.ModAttachments;
import com.dralavik.istrunks.ModItems;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record WithdrawPayload(int amount) implements CustomPacketPayload {

    public static final CustomPacketPayload.Type<WithdrawPayload> TYPE = new CustomPacketPayload.Type<>(
            ResourceLocation.fromNamespaceAndPath("dralavik", "withdraw")
    );

    /**
     * The amount is a single int, sent exactly as the client gave it and checked only in handle.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, WithdrawPayload> STREAM_CODEC = ByteBufCodecs.INT.map(
            WithdrawPayload::new,
            WithdrawPayload::amount
    ).cast();

    @Override
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(final WithdrawPayload data, final IPayloadContext context) {
        context.enqueueWork(() -> {
            if (context.player() instanceof ServerPlayer player) {
                int valorSaque = data.amount();

                // Validações iniciais
                if (valorSaque <= 0 || valorSaque % 5 != 0) {
                    player.sendSystemMessage(Component.literal("§cErro: Valor inválido."));
                    return;
                }

                int saldoAtual = player.getData(ModAttachments.BANK_BALANCE);

                // An amount equal to the balance is allowed, and the balance is debited before any
                // notes are made.
                if (saldoAtual >= valorSaque) {
                    // Subtrai e salva
                    int novoSaldo = saldoAtual - valorSaque;
                    player.setData(ModAttachments.BANK_BALANCE, novoSaldo);

                    // Sincroniza o novo saldo com o cliente
                    PacketDistributor.sendToPlayer(player, new BalanceSyncPayload(novoSaldo));

                    // Entrega as notas correspondentes ao valor sacado
                    giveMoneyItems(player, valorSaque);
                } else {
                    player.sendSystemMessage(Component.literal("§cSaldo insuficiente."));
                }
            }
        });
    }

    /**
     * Breaks the amount into notes from the largest down. For 385, the remainder goes 185, 85, 35,
     * 15, 5 and 0, giving one each of 200, 100, 50, 20, 10 and 5.
     */
    private static void giveMoneyItems(ServerPlayer player, int value) {
        int[] notas = {200, 100, 50, 20, 10, 5};
        for (int nota : notas) {
            int qtd = value / nota;
            if (qtd > 0) {
                ItemStack stack = switch (nota) {
                    case 200 -> new ItemStack(ModItems.TWO_HUNDRED.get(), qtd);
                    case 100 -> new ItemStack(ModItems.ONE_HUNDRED.get(), qtd);
                    case 50  -> new ItemStack(ModItems.FIFTY.get(), qtd);
                    case 20  -> new ItemStack(ModItems.TWENTY.get(), qtd);
                    case 10  -> new ItemStack(ModItems.TEN.get(), qtd);
                    case 5   -> new ItemStack(ModItems.FIVE.get(), qtd);
                    default  -> ItemStack.EMPTY;
                };
                // If the inventory takes only part of the stack, the rest is dropped at the
                // player.
                if (!stack.isEmpty() && !player.getInventory().add(stack)) {
                    player.drop(stack, false);
                }
                // Keeping only the remainder lets the next smaller note cover what is left.
                value %= nota;
            }
        }
    }
}
