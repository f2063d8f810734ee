/*
 * Money item whose amount is fixed per instance at construction. Using it on the server adds that
 * amount to the player's BANK_BALANCE and sends the new total to the client HUD through
 * BalanceSyncPayload. It then removes one item from the held stack, so each click deposits exactly
 * one note's worth.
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

public class MoneyItem extends Item {
    /**
     * Value of a single item. Each denomination needs its own registered instance with a different
     * value.
     */
    private final int value;

    public MoneyItem(Properties properties, int value) {
        super(properties);
        this.value = value;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);

        // Garante que só rode no Server
        if (!level.isClientSide && player instanceof ServerPlayer serverPlayer) {
            // 1. Pega saldo atual
            int currentBalance = serverPlayer.getData(ModAttachments.BANK_BALANCE);
            // For example, a balance of 40 with a note worth 10 becomes 50.
            int newBalance = currentBalance + this.value;

            // 2. Atualiza o Cofre
            serverPlayer.setData(ModAttachments.BANK_BALANCE, newBalance);

            // 3. Sincroniza com o Cliente (HUD)
            PacketDistributor.sendToPlayer(serverPlayer, new BalanceSyncPayload(newBalance));

            // 4. Feedback e Consome o item
            serverPlayer.sendSystemMessage(Component.literal("§a+ $" + this.value + " depositado com sucesso!"));
            serverPlayer.sendSystemMessage(Component.literal("§7Novo Saldo: $" + newBalance));

            // Only one unit is removed per use, even when several notes are stacked: a stack of 5
            // becomes 4, and a stack of 1 becomes empty.
            stack.shrink(1); // Remove 1 item da mão
        }

        // sidedSuccess reports success on the client and consume on the server. The client gets a
        // success result even though only the server changed the balance.
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }
}
