/*
 * Defines one creative tab in its own register. Its title comes from the itemGroup.dralavik
 * translation key, its icon is the 100 note, and its contents are filled in display order.
 * register must be called on the mod bus for the tab to exist.
 */
package com.dralavik.istrunks;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModTabs {
    
    /**
     * This register is separate from DralaVikJava.CREATIVE_MODE_TABS but uses the same namespace,
     * so tab ids must differ across the two.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, DralaVikJava.MODID);

    // --- NOSSA ABA ---
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> CORE_CASH_TAB = CREATIVE_MODE_TABS.register("dralavik_tab",
        () -> CreativeModeTab.builder()
            .title(Component.translatable("itemGroup.dralavik")) // Título no Idioma
            .icon(() -> new ItemStack(ModItems.ONE_HUNDRED.get())) // Ícone = Nota de 100
            .displayItems((parameters, output) -> {
                // AQUI adicionamos os itens na aba
                output.accept(ModItems.FIVE.get());
                // The order of the accept calls is the order the items appear in the tab.
                output.accept(ModItems.TEN.get());
                output.accept(ModItems.TWENTY.get());
                output.accept(ModItems.FIFTY.get());
                output.accept(ModItems.ONE_HUNDRED.get());
                output.accept(ModItems.TWO_HUNDRED.get());
                output.accept(ModItems.CARD_DEBIT.get());
                // Items not passed to accept, such as ADMIN_CARD and CHARCOAL_BLOCK_ITEM, do not
                // appear in this tab.
                output.accept(ModItems.NOTEBOOK.get());
            })
            .build()
    );
    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
