/*
 * Turns a click on the block into opening the market: on the server it pushes the current listings
 * to the clicking player, then opens a MarketMenu titled "Mercado".
 */
package com.dralavik.istrunks.block;

import com.dralavik.istrunks.market.MarketData;
import com.dralavik.istrunks.world.MarketMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * O notebook é o computador do mercado: clicar nele abre o mercado.
 */
public class NotebookBlock extends Block {

    public NotebookBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        // The client does nothing here, because the screen reaches it through the server's
        // openMenu. The instanceof check also binds the ServerPlayer that both the sync and
        // openMenu need.
        if (!level.isClientSide && player instanceof ServerPlayer serverPlayer) {
            // Manda os anúncios atuais antes de abrir a tela
            MarketData.get(level).syncToPlayer(serverPlayer);
            serverPlayer.openMenu(new SimpleMenuProvider(
                    (id, inventory, p) -> new MarketMenu(id, inventory),
                    Component.literal("Mercado")));
        }
        // sidedSuccess gives SUCCESS on the client and CONSUME on the server, so the click counts
        // as handled on both sides.
        return InteractionResult.sidedSuccess(level.isClientSide);
    }
}
