// Stand-in for Minecraft's ServerGamePacketListenerImpl: not the real class; an attached client takes the packet at once.
package net.minecraft.server.network;

import net.minecraft.network.protocol.game.ClientboundMerchantOffersPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.MerchantMenu;

public class ServerGamePacketListenerImpl {
    private final ServerPlayer player;

    public ServerGamePacketListenerImpl(ServerPlayer player) { this.player = player; }

    public void send(ClientboundMerchantOffersPacket packet) {
        if (player.client != null && player.client.player.containerMenu instanceof MerchantMenu menu && menu.containerId == packet.containerId()) {
            menu.setOffers(packet.offers().copy());
        }
    }
}
