package com.dralavik.istrunks.item;

import com.dralavik.istrunks.ModAttachments;

import java.io.File;
import java.nio.file.Path;
import java.util.UUID;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtAccounter;
import net.minecraft.nbt.NbtIo;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ResolvableProfile;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.LevelResource;

public class DebitCardItem extends Item {

    public DebitCardItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack itemStack = player.getItemInHand(hand);

        if (!level.isClientSide) {
            // 1. Vincula o cartão se for novo
            if (!itemStack.has(DataComponents.PROFILE)) {
                itemStack.set(DataComponents.PROFILE, new ResolvableProfile(player.getGameProfile()));
                player.sendSystemMessage(Component.literal("§f[DralaVik] §fCartão vinculado com sucesso a: §e" + player.getName().getString()));
            } else {
                ResolvableProfile profile = itemStack.get(DataComponents.PROFILE);

                if (profile != null && profile.id().isPresent()) {
                    UUID uuidDono = profile.id().get();
                    String nomeDono = profile.name().orElse("Desconhecido");

                    // 2. Tenta ver se o dono está ONLINE
                    ServerPlayer donoOnline = level.getServer().getPlayerList().getPlayer(uuidDono);
                    int saldo;

                    if (donoOnline != null) {
                        // Se estiver online, pega o saldo da memória RAM
                        saldo = donoOnline.getData(ModAttachments.BANK_BALANCE);
                    } else {
                        // Se estiver OFFLINE, lê do disco
                        saldo = getOfflineBalance(level, uuidDono);
                    }

                    // 3. Exibe o resultado
                    player.sendSystemMessage(Component.literal("§f[Banco DralaVik] §fTitular: §e" + nomeDono + (donoOnline == null ? " §7(Offline)" : "")));
                    player.sendSystemMessage(Component.literal("§fSaldo da Conta: §a$ " + saldo));
                }
            }
        }
        return InteractionResultHolder.success(itemStack);
    }

    // Método auxiliar para ler o cofre de um jogador que não está no servidor
    private int getOfflineBalance(Level level, UUID uuid) {
        MinecraftServer server = level.getServer();
        if (server == null) return 0;

        try {
            // 1. Localiza a pasta playerdata do mundo ativo
            Path playerDir = server.getWorldPath(LevelResource.PLAYER_DATA_DIR);
            File playerFile = playerDir.resolve(uuid.toString() + ".dat").toFile();

            // 2. Se o arquivo existe, lemos os "bytes" da data do disco
            if (playerFile.exists() && playerFile.isFile()) {
                CompoundTag nbt = NbtIo.readCompressed(playerFile.toPath(), NbtAccounter.unlimitedHeap());

                // 3. Entra dentro das tags do NeoForge para achar a variável
                if (nbt.contains("neoforge:attachments")) {
                    CompoundTag attachments = nbt.getCompound("neoforge:attachments");
                    if (attachments.contains("dralavik:bank_balance")) {
                        return attachments.getInt("dralavik:bank_balance");
                    }
                }
            }
        } catch (Exception e) {
            // Qualquer erro de leitura é tratado como saldo zero
        }

        return 0; // Sem arquivo ou sem saldo salvo
    }
}
