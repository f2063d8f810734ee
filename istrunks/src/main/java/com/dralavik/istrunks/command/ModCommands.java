/*
 * Registers the "/market vender <preco>" command, which puts the item in the player's main hand up
 * for sale. The command lambda first rejects prices that are not multiples of 5, then calls
 * sellItem. sellItem requires a non-empty hand and a DebitCardItem somewhere in the main inventory
 * or offhand. It then stores a copy of the stack in a MarketListing under a random UUID and
 * empties the hand. sellItem returns 1 on success and 0 on any refusal, and the lambda returns
 * that value as the command result.
 */
package com.dralavik.istrunks.command;

import com.dralavik.istrunks.item.DebitCardItem;
import com.dralavik.istrunks.market.MarketData;
import com.dralavik.istrunks.market.MarketListing;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import java.util.UUID;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

public class ModCommands {
    /**
     * The integer(1) bound makes Brigadier reject prices below 1 before executes runs, so the
     * lambda only ever sees positive prices.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("market")
                .then(Commands.literal("vender")
                        .then(Commands.argument("preco", IntegerArgumentType.integer(1))
                                .executes(context -> {
                                    ServerPlayer player = context.getSource().getPlayerOrException();
                                    int price = IntegerArgumentType.getInteger(context, "preco");

                                    // O preço precisa ser múltiplo de 5
                                    if (price % 5 != 0) {
                                        context.getSource().sendFailure(Component.literal("§cErro: O preço deve terminar em 0 ou 5."));
                                        return 0;
                                    }

                                    int resultado = sellItem(player, price);
                                    // sellItem has already messaged the player on every outcome,
                                    // so this adds command feedback only when the sale went
                                    // through; the true flag lets that feedback also go to
                                    // operators.
                                    if (resultado == 1) {
                                        context.getSource().sendSuccess(() -> Component.literal("§aItem colocado à venda por $" + price + " Cores"), true);
                                    }
                                    return resultado;
                                })
                        )
                )
        );
    }

    private static int sellItem(ServerPlayer player, int price) {
        ItemStack itemInHand = player.getMainHandItem();

        if (itemInHand.isEmpty()) {
            player.sendSystemMessage(Component.literal("§c[Erro] §fVocê precisa segurar o item que deseja vender."));
            return 0;
        }

        // The check covers the main inventory list and the offhand only, and any DebitCardItem
        // counts, whether or not it is linked to a profile.
        boolean temCartao = player.getInventory().items.stream()
                .anyMatch(stack -> stack.getItem() instanceof DebitCardItem) ||
                player.getOffhandItem().getItem() instanceof DebitCardItem;

        if (!temCartao) {
            player.sendSystemMessage(Component.literal("§c[Segurança] §fTransação negada. Você precisa do Cartão de Débito no inventário."));
            return 0;
        }

        UUID listingId = UUID.randomUUID();
        // The listing keeps its own copy, and the hand is emptied only after addListing, so the
        // stack passes from player to market in that order.
        ItemStack itemToSell = itemInHand.copy();
        MarketListing newListing = new MarketListing(listingId, player.getUUID(), player.getName().getString(), itemToSell, price);

        MarketData.get(player.level()).addListing(newListing);

        player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        player.sendSystemMessage(Component.literal("§a[Sucesso] §fItem anunciado por §e$" + price + " Cores"));

        return 1;
    }
}
