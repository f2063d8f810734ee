// Stand-in for NeoForge's PacketDistributor: not the real class. Each payload is encoded with its registered codec,
// decoded, and handed to the handler on the receiving side.
package net.neoforged.neoforge.network;

import io.netty.buffer.Unpooled;
import java.util.Map;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/**
 * Each payload is encoded, decoded and handed to its handler at once, on the calling thread and in
 * the same process, rather than sent over a connection as in NeoForge. A payload with no
 * registration for its direction throws. When the receiving player is null, the payload is
 * silently dropped.
 */
public final class PacketDistributor {
    public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
        deliver(PayloadRegistrar.TO_SERVER, Minecraft.getInstance().serverPlayer, payload, payloads);
    }

    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload, CustomPacketPayload... payloads) {
        deliver(PayloadRegistrar.TO_CLIENT, player.client == null ? null : player.client.player, payload, payloads);
    }

    public static void sendToAllPlayers(CustomPacketPayload payload, CustomPacketPayload... payloads) {
        for (ServerPlayer player : MinecraftServer.current.getPlayerList().getPlayers()) sendToPlayer(player, payload, payloads);
    }

    @SuppressWarnings("unchecked")
    private static void deliver(Map<ResourceLocation, PayloadRegistrar.Registration<?>> direction, Player receiver, CustomPacketPayload payload, CustomPacketPayload... payloads) {
        for (CustomPacketPayload each : Stream.concat(Stream.of(payload), Stream.of(payloads)).toList()) {
            var registration = (PayloadRegistrar.Registration<CustomPacketPayload>) direction.get(each.type().id());
            if (registration == null) throw new IllegalStateException("Payload " + each.type().id() + " is not registered for this direction");
            if (receiver == null) continue;
            RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), receiver.level().registryAccess());
            registration.codec().encode(buf, each);
            registration.handler().handle(registration.codec().decode(buf), () -> receiver);
        }
    }
}
