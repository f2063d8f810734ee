/*
 * Each banknote is a MoneyItem carrying its face value, from 5 to 200. The two cards stack to 1.
 * The notebook and the charcoal block are BlockItems, and their suppliers read ModBlocks only when
 * the register builds them. register must be called on the mod event bus, as DralaVikJava's
 * constructor does, before any get() on these holders.
 */
package com.dralavik.istrunks;

import com.dralavik.istrunks.item.AdminCardItem;
import com.dralavik.istrunks.item.DebitCardItem;
import com.dralavik.istrunks.item.MoneyItem;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Registers all mod items under the "dralavik" namespace.
 */
public class ModItems {
    
    /**
     * This register is separate from DralaVikJava.ITEMS but uses the same namespace, so item ids
     * must not repeat across the two.
     */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(DralaVikJava.MODID);

    /**
     * The second MoneyItem argument is the value that one note of this item stands for.
     */
    public static final DeferredItem<Item> FIVE = ITEMS.register("five", 
            () -> new MoneyItem(new Item.Properties(), 5));
    
    public static final DeferredItem<Item> TEN = ITEMS.register("ten", 
            () -> new MoneyItem(new Item.Properties(), 10));

    public static final DeferredItem<Item> TWENTY = ITEMS.register("twenty", 
            () -> new MoneyItem(new Item.Properties(), 20));

    public static final DeferredItem<Item> FIFTY = ITEMS.register("fifty", 
        () -> new MoneyItem(new Item.Properties(), 50));

    public static final DeferredItem<Item> ONE_HUNDRED = ITEMS.register("one_hundred", 
        () -> new MoneyItem(new Item.Properties(), 100));

    public static final DeferredItem<Item> TWO_HUNDRED = ITEMS.register("two_hundred", 
        () -> new MoneyItem(new Item.Properties(), 200));

    /**
     * stacksTo(1) keeps each card in a slot of its own.
     */
    public static final DeferredItem<Item> ADMIN_CARD = ITEMS.register("admin_card", 
            () -> new AdminCardItem(new Item.Properties().stacksTo(1)));
            
    public static final DeferredItem<Item> CARD_DEBIT = ITEMS.register("card_debit", 
            () -> new DebitCardItem(new Item.Properties().stacksTo(1)));

/**
 * ModBlocks.NOTEBOOK.get() runs only inside the supplier, when items are built after the block
 * registry is filled.
 */
public static final DeferredItem<Item> NOTEBOOK = ITEMS.register("notebook", 
            // Usa BlockItem para transformar o Bloco em Item
            () -> new BlockItem(ModBlocks.NOTEBOOK.get(), new Item.Properties()));

    /**
     * It is declared above CHARCOAL_BLOCK_ITEM, but all static fields are initialised before any
     * call, so that item is still queued before this runs.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }

    /**
     * An anonymous BlockItem subclass is used only to override the fuel burn time.
     */
    public static final DeferredItem<Item> CHARCOAL_BLOCK_ITEM = ITEMS.register("charcoal_block", 
        () -> new BlockItem(ModBlocks.CHARCOAL_BLOCK.get(), new Item.Properties()) {
            @Override
            public int getBurnTime(net.minecraft.world.item.ItemStack itemStack, @org.jetbrains.annotations.Nullable net.minecraft.world.item.crafting.RecipeType<?> recipeType) {
                // The value is in ticks. A vanilla furnace takes 200 ticks per item, so 16000 /
                // 200 = 80 items.
                return 16000; // Queima por 80 itens
            }
        });
    
}
