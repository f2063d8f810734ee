/*
 * Registers the mod's two blocks under the mod id through one deferred block register: the
 * notebook, built as a NotebookBlock, and the charcoal block, built as a CharcoalBlock, both with
 * default block properties.
 */
package com.dralavik.istrunks;

import com.dralavik.istrunks.block.CharcoalBlock;
import com.dralavik.istrunks.block.NotebookBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Registra os blocos do mod: o notebook (o computador do mercado) e o bloco de carvão.
 */
public class ModBlocks {

    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(DralaVikJava.MODID);

    public static final DeferredHolder<Block, Block> NOTEBOOK = BLOCKS.register("notebook",
            () -> new NotebookBlock(BlockBehaviour.Properties.of()));

    public static final DeferredHolder<Block, Block> CHARCOAL_BLOCK = BLOCKS.register("charcoal_block",
            () -> new CharcoalBlock(BlockBehaviour.Properties.of()));

    /**
     * The two holders resolve to blocks only after this hooks the deferred register onto the mod
     * event bus, so it must run during mod construction.
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
