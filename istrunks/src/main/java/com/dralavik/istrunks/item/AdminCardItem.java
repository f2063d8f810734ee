/*
 * Card that, on use, adds 100 to the player's BANK_BALANCE on the server and pushes the new total
 * to that player's client through BalanceSyncPayload. The card is never consumed, so each use adds
 * another 100.
 */
package com.dralavik.istrunks.item;

import com.dralavik.istrunks.ModAttachments;
import com.dralavik.istrunks.network.BalanceSyncPayload;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

public class AdminCardItem extends Item {
    public AdminCardItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        // The balance changes only on the logical server; the client-side call skips straight to
        // the return.
        if (!level.isClientSide) {
            // 1. Pega o saldo atual
            int saldoAtual = player.getData(ModAttachments.BANK_BALANCE);

            // 2. Calcula o novo saldo (+100)
            int novoSaldo = saldoAtual + 100;

            // 3. Atualiza o dado no servidor
            player.setData(ModAttachments.BANK_BALANCE, novoSaldo);

            // 4. Dispara o Packet
            if (player instanceof ServerPlayer serverPlayer) {
                // Only a ServerPlayer has a connection to send the payload to, so the sync is
                // skipped for any other Player.
                PacketDistributor.sendToPlayer(serverPlayer, new BalanceSyncPayload(novoSaldo));
            }

            player.sendSystemMessage(Component.literal("Saldo atualizado: R$ " + novoSaldo));
        }
        // The same stack is returned unchanged on both sides, which is why the card stays in the
        // hand.
        return InteractionResultHolder.success(player.getItemInHand(hand));
    }
}
