package com.dralavik.istrunks;

import com.mojang.serialization.Codec;

import java.util.function.Supplier;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/**
 * Dados guardados no jogador: o saldo do banco, o estado do notebook e o kit inicial.
 */
public class ModAttachments {

    public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, DralaVikJava.MODID);

    // Saldo do banco (salvo como "dralavik:bank_balance", lido pelo cartão de débito)
    public static final Supplier<AttachmentType<Integer>> BANK_BALANCE = ATTACHMENT_TYPES.register("bank_balance",
            () -> AttachmentType.builder(() -> 0).serialize(Codec.INT).build());

    // 0 = ainda não recebeu o notebook; continua após a morte, pois o kit é entregue uma vez só
    public static final Supplier<AttachmentType<Integer>> NOTEBOOK = ATTACHMENT_TYPES.register("notebook",
            () -> AttachmentType.builder(() -> 0).serialize(Codec.INT).copyOnDeath().build());

    public static final Supplier<AttachmentType<Boolean>> STARTER_KIT = ATTACHMENT_TYPES.register("starter_kit",
            () -> AttachmentType.builder(() -> false).serialize(Codec.BOOL).build());

    public static void register(IEventBus eventBus) {
        ATTACHMENT_TYPES.register(eventBus);
    }
}
