/*
 * Registers "/pagar <recebedor> <valor>", which moves a positive amount from the executing
 * player's BANK_BALANCE attachment to another online player's. The lambda runs in fixed steps.
 * First it validates (no self-payment, enough balance). Then it writes both new balances and sends
 * each player a BalanceSyncPayload carrying their new total so the client HUD updates immediately.
 * Finally it messages both players. It returns 1 after a transfer and 0 on a refusal.
 */
package com.dralavik.istrunks.command;

import com.dralavik.istrunks.ModAttachments;
import com.dralavik.istrunks.network.BalanceSyncPayload;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.PacketDistributor;

public class PayCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("pagar")
                .then(Commands.argument("recebedor", EntityArgument.player())
                        .then(Commands.argument("valor", IntegerArgumentType.integer(1))
                                .executes(context -> {
                                    // Quem está executando o comando
                                    ServerPlayer pagador = context.getSource().getPlayerOrException();
                                    // Quem vai receber
                                    ServerPlayer recebedor = EntityArgument.getPlayer(context, "recebedor");
                                    // The integer(1) bound means valor is always at least 1, so
                                    // the command cannot move money in the opposite direction.
                                    int valor = IntegerArgumentType.getInteger(context, "valor");

                                    // 1. Validações
                                    if (pagador.equals(recebedor)) {
                                        pagador.sendSystemMessage(Component.literal("§cVocê não pode pagar a si mesmo!"));
                                        return 0;
                                    }
                                    int saldoPagador = pagador.getData(ModAttachments.BANK_BALANCE);
                                    // The comparison is strict, so paying the whole balance is
                                    // allowed: 30 paying 30 leaves 0.
                                    if (saldoPagador < valor) {
                                        pagador.sendSystemMessage(Component.literal("§cSaldo insuficiente! Você tem: $" + saldoPagador + " Cores"));
                                        return 0;
                                    }

                                    // 2. Lógica da Transferência
                                    int saldoRecebedor = recebedor.getData(ModAttachments.BANK_BALANCE);

                                    // Both new values are computed from the balances read earlier
                                    // in this same call. For example, with payer 80, receiver 20
                                    // and valor 30, the results are 50 and 50.
                                    pagador.setData(ModAttachments.BANK_BALANCE, saldoPagador - valor);
                                    recebedor.setData(ModAttachments.BANK_BALANCE, saldoRecebedor + valor);

                                    // 3. Sincronização Visual (Atualiza HUD na hora)
                                    PacketDistributor.sendToPlayer(pagador, new BalanceSyncPayload(saldoPagador - valor));
                                    // The payload carries the absolute new balance, not the
                                    // difference, so the client can simply replace its displayed
                                    // value.
                                    PacketDistributor.sendToPlayer(recebedor, new BalanceSyncPayload(saldoRecebedor + valor));

                                    // 4. Mensagens
                                    pagador.sendSystemMessage(Component.literal("§aPagamento de $" + valor + " Cores enviado para " + recebedor.getName().getString()));
                                    recebedor.sendSystemMessage(Component.literal("§aVocê recebeu $" + valor + " Cores de " + pagador.getName().getString()));

                                    return 1;
                                })
                        )
                )
        );
    }
}
