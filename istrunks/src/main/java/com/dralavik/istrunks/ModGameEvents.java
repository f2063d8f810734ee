/*
 * Game-bus handlers, found through @EventBusSubscriber, that keep each player's bank balance. On
 * death, the balance and the starter-kit flag are copied to the new player entity. On first login,
 * the balance is set to 3000 and the kit flag is set. On every login and respawn, the current
 * balance is sent to that client in a BalanceSyncPayload for the HUD.
 */
package com.dralavik.istrunks;

import com.dralavik.istrunks.command.PayCommand;
import com.dralavik.istrunks.network.BalanceSyncPayload;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber(modid = DralaVikJava.MODID)
public class ModGameEvents {

    // 1. Registro de Comandos
    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        PayCommand.register(event.getDispatcher());
    }

    // 2. Evento de Morte (Persistência do Saldo)
    @SubscribeEvent
    public static void onPlayerCloned(PlayerEvent.Clone event) {
        // Only death clones are copied. For example, 2500 on the old entity becomes 2500 on the
        // new one.
        if (event.isWasDeath()) {
            int saldoAntigo = event.getOriginal().getData(ModAttachments.BANK_BALANCE);
            boolean jaPegouKit = event.getOriginal().getData(ModAttachments.STARTER_KIT); 
            
            event.getEntity().setData(ModAttachments.BANK_BALANCE, saldoAntigo);
            event.getEntity().setData(ModAttachments.STARTER_KIT, jaPegouKit);
        }
    }

    // 3. Evento de Entrada (Kit Inicial + Sincronização)
    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            
            boolean jaRecebeu = player.getData(ModAttachments.STARTER_KIT);

            if (!jaRecebeu) {
                // This overwrites rather than adds, so a first-time player ends with exactly 3000
                // whatever the balance was before.
                player.setData(ModAttachments.BANK_BALANCE, 3000);

                // --- Notebook Automático ---
                if (player.getData(ModAttachments.NOTEBOOK) == 0) {
                    player.setData(ModAttachments.NOTEBOOK, 1);
                }
                // -------------------------------------------------------


                
                player.setData(ModAttachments.STARTER_KIT, true);
                player.sendSystemMessage(Component.literal("§e§lDralaVik: §rBem-vindo! Você recebeu $3000 Cores na conta, seu notebook e cartão. 😎"));
            }

            // Sent on every login, so the client gets the server value, including the 3000 just
            // set.
            int saldo = player.getData(ModAttachments.BANK_BALANCE);
            PacketDistributor.sendToPlayer(player, new BalanceSyncPayload(saldo));
        }
    }

    // 4. Evento de Respawn (Sincroniza o saldo do HUD)
    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            // This sends the balance copied in onPlayerCloned, so the HUD shows the kept amount
            // after death.
            int saldo = player.getData(ModAttachments.BANK_BALANCE);
            PacketDistributor.sendToPlayer(player, new BalanceSyncPayload(saldo));
        }
    }
}
