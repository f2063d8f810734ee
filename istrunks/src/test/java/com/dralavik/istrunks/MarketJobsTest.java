/*
 * Tests the player market and its bank tab through commands, notebook clicks and screen input.
 * Covered are selling with /market vender, the buy, sell and bank tabs of MarketScreen, buying,
 * owner take-back, paying offline sellers, note withdrawal, persistence across a restart and the
 * sync payload layout. Each test starts a server with Alice joined through client mcA. It also
 * clears the static client-side listing list, which would otherwise keep listings from earlier
 * tests. The helpers sell, open and withdrawOnBankTab drive a command, a block click and mouse and
 * key events at the screen coordinates noted above the class.
 */
package com.dralavik.istrunks;

import static com.dralavik.istrunks.ModAttachments.BANK_BALANCE;
import static com.dralavik.istrunks.ModItems.*;
import static com.dralavik.istrunks.network.PacketHandler.CLIENT_VIEW_LISTINGS;
import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.glfw.GLFW.*;

import com.dralavik.istrunks.client.MarketScreen;
import com.dralavik.istrunks.market.MarketData;
import com.dralavik.istrunks.market.MarketListing;
import com.dralavik.istrunks.network.MarketSyncPayload;
import io.netty.buffer.Unpooled;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.fml.ModLoader;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

// Screen at 125,37: listing 0 at (140,60); tabs at x 110: buy y 55, sell 80, bank 105; amount box (200,80); Sacar (200,100).
class MarketJobsTest {
    @TempDir Path dir;
    MinecraftServer server;
    Minecraft mcA;
    ServerPlayer alice;

    @BeforeAll static void load() { ModLoader.loadMods(); }

    @BeforeEach void start() {
        server = new MinecraftServer(dir);
        alice = (mcA = new Minecraft()).joinServer(server, "Alice");
        CLIENT_VIEW_LISTINGS.clear();
    }

    // Alice holds `count` diamonds and types /market vender <price>.
    private List<MarketListing> sell(int count, int price) {
        // A count of 0 gives an empty stack, which is how the empty-hand refusal is tested.
        alice.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.DIAMOND, count));
        server.getCommands().performPrefixedCommand(alice.createCommandSourceStack(), "/market vender " + price);
        return MarketData.get(alice.level()).getListings();
    }

    // p right-clicks a notebook, acting with client mc.
    private MarketScreen open(Minecraft mc, ServerPlayer p) {
        Minecraft.instance = mc;
        // Goes through the block state's use path, so NotebookBlock's sync and openMenu run as
        // they do for a real click. The instance is set first so the opened screen lands on this
        // client.
        ModBlocks.NOTEBOOK.get().defaultBlockState().useWithoutItem(p.level(), p, new BlockHitResult(new BlockPos(0, 64, 0)));
        return (MarketScreen) mc.screen;
    }

    // Alice opens the bank tab, clicks into the amount box, types the amount and presses Enter.
    private MarketScreen withdrawOnBankTab(String amount) {
        var s = open(mcA, alice);
        // Clicks the bank tab at (110,105), then the amount box at (200,80) so the box has focus
        // for typing.
        s.mouseClicked(110, 105, 0);
        s.mouseClicked(200, 80, 0);
        amount.chars().forEach(c -> s.charTyped((char) c, 0));
        s.keyPressed(GLFW_KEY_ENTER, 0, 0);
        return s;
    }

    @Test void sellCommandListsTheHeldStackForEveryClient() {
        // Bob joins first so the test shows the listing reaching every client and not only the
        // seller. The listing must hold the 5 diamonds at $100, and Alice's hand must be emptied.
        new Minecraft().joinServer(server, "Bob");
        var listings = sell(5, 100);
        var l = listings.get(0);
        assertEquals(List.of(1, alice.getUUID(), "Alice", 100, Items.DIAMOND, 5),
                List.of(listings.size(), l.getSellerId(), l.getSellerName(), l.getPrice(), l.getItemStack().getItem(), l.getItemStack().getCount()));
        assertTrue(alice.getMainHandItem().isEmpty());
        assertTrue(alice.messages.toString().contains("Item colocado à venda por $100"));
        assertEquals(List.of(l.getId()), CLIENT_VIEW_LISTINGS.stream().map(MarketListing::getId).toList());
    }

    @Test void saleNeedsAPriceMultipleOf5AHeldItemAndACard() {
        // A price of 7 is refused for not ending in 0 or 5, and an empty hand is refused. Clearing
        // the main inventory removes the kit's debit card, so the next sale is refused with the 5
        // diamonds left in hand and no listing made. With the card in the offhand, a price of 35
        // is accepted.
        sell(5, 7);
        assertTrue(alice.messages.toString().contains("O preço deve terminar em 0 ou 5"));
        sell(0, 100);
        assertTrue(alice.messages.toString().contains("precisa segurar o item"));
        Collections.fill(alice.getInventory().items, ItemStack.EMPTY);
        var listings = sell(5, 100);
        assertTrue(alice.messages.toString().contains("precisa do Cartão de Débito"));
        assertTrue(listings.isEmpty());
        assertEquals(5, alice.getMainHandItem().getCount());
        assertFalse(alice.messages.toString().contains("colocado à venda"));
        alice.getInventory().offhand.set(0, new ItemStack(CARD_DEBIT.get()));
        assertEquals(1, sell(5, 35).size());
    }

    @Test void notebookOpensTheMarketOnTheBuyTab() {
        var g = new GuiGraphics(mcA);
        open(mcA, alice).render(g, 0, 0, 0);
        // With no listings the screen draws the title and "Nada à venda.". After a sale, the
        // client list is cleared and the notebook is reopened, so the listing shown comes from the
        // sync the notebook sends.
        assertTrue(g.texts.containsAll(List.of("MERCADO GLOBAL@133,45", "Nada à venda.@174,77")));
        sell(5, 100);
        CLIENT_VIEW_LISTINGS.clear();
        var s = open(mcA, alice);
        s.render(g = new GuiGraphics(mcA), 140, 60, 0);
        var drawn = g.texts.toString();
        assertFalse(drawn.contains("Nada à venda."));
        assertTrue(drawn.contains(", 5@144,64"));
        assertTrue(drawn.contains("$ 100@152,58") && drawn.contains("Alice@152,68"));
        // A click on the already active buy tab returns false. The sell tab returns true once,
        // shows the command hint, then returns false when clicked again.
        assertFalse(s.mouseClicked(110, 55, 0));
        assertTrue(s.mouseClicked(110, 80, 0));
        s.render(g = new GuiGraphics(mcA), 0, 0, 0);
        assertTrue(g.texts.contains("/market vender <preço>@135,79"));
        assertFalse(s.mouseClicked(110, 80, 0));
    }

    @Test void bobBuysAlicesListingFromTheScreen() {
        sell(5, 100);
        var mcB = new Minecraft();
        var bob = mcB.joinServer(server, "Bob");
        // Bob buys: 3000 - 100 = 2900 for him and 3000 + 100 = 3100 for Alice. Alice's HUD shows
        // 3100, so her client was updated, and the listing is gone from the server and from the
        // client view.
        assertTrue(open(mcB, bob).mouseClicked(140, 60, 0));
        assertEquals(List.of(2900, 3100), List.of(bob.getData(BANK_BALANCE), alice.getData(BANK_BALANCE)));
        assertTrue(bob.getInventory().items.stream().anyMatch(s -> s.is(Items.DIAMOND) && s.getCount() == 5));
        Minecraft.instance = mcA;
        var g = new GuiGraphics(mcA);
        mcA.gui.render(g, DeltaTracker.ZERO);
        assertTrue(g.texts.toString().contains("Saldo: $3100@"));
        assertTrue(MarketData.get(alice.level()).getListings().isEmpty());
        assertTrue(CLIENT_VIEW_LISTINGS.isEmpty());
    }

    @Test void buyerPaysOnlyWithEnoughMoneyAndAFullInventoryGetsItDropped() {
        var listings = sell(5, 100);
        var mcB = new Minecraft();
        var bob = mcB.joinServer(server, "Bob");
        // At 99, below the price of 100, the purchase is refused and nothing moves. At exactly 100
        // with every slot full of books, the sale completes to 0 and the diamonds drop into the
        // world. listings is the live list, so it reflects the removal.
        bob.setData(BANK_BALANCE, 99);
        var s = open(mcB, bob);
        s.mouseClicked(140, 60, 0);
        assertTrue(bob.messages.toString().contains("Saldo insuficiente."));
        assertEquals(List.of(99, 3000, 1), List.of(bob.getData(BANK_BALANCE), alice.getData(BANK_BALANCE), listings.size()));
        bob.setData(BANK_BALANCE, 100);
        Collections.fill(bob.getInventory().items, new ItemStack(Items.BOOK, 64));
        s.mouseClicked(140, 60, 0);
        assertEquals(List.of(0, 3100), List.of(bob.getData(BANK_BALANCE), alice.getData(BANK_BALANCE)));
        var dropped = server.overworld().droppedItems.get(0);
        assertTrue(dropped.is(Items.DIAMOND) && dropped.getCount() == 5);
        assertTrue(listings.isEmpty());
    }

    @Test void ownerTakesBackFreeWhatFitsAndTheRestStaysListed() {
        var listings = sell(5, 100);
        // Clicking her own listing costs Alice nothing. Slot 0 holds 62 diamonds, so only 2 fit
        // (62 + 2 = 64) and 3 stay listed on the server and client. After slot 1 is freed, the 3
        // go there, the listing is removed and the balance stays 3000.
        Collections.fill(alice.getInventory().items, new ItemStack(Items.BOOK, 64));
        alice.getInventory().items.set(0, new ItemStack(Items.DIAMOND, 62));
        var s = open(mcA, alice);
        s.mouseClicked(140, 60, 0);
        assertTrue(alice.messages.toString().contains("Inventário cheio!"));
        assertEquals(List.of(64, 3, 3), List.of(alice.getInventory().items.get(0).getCount(),
                listings.get(0).getItemStack().getCount(), CLIENT_VIEW_LISTINGS.get(0).getItemStack().getCount()));
        alice.getInventory().items.set(1, ItemStack.EMPTY);
        s.mouseClicked(140, 60, 0);
        assertTrue(listings.isEmpty());
        assertEquals(List.of(3, 3000), List.of(alice.getInventory().items.get(1).getCount(), alice.getData(BANK_BALANCE)));
    }

    @Test void anOfflineSellerIsPaidInTheSavedFile() {
        // Bob buys while Alice is offline, and her 3100 is found when she logs back in.
        sell(5, 100);
        server.getPlayerList().logout(alice);
        var mcB = new Minecraft();
        open(mcB, mcB.joinServer(server, "Bob")).mouseClicked(140, 60, 0);
        assertEquals(3100, server.getPlayerList().login("Alice").getData(BANK_BALANCE));
    }

    @Test void bankTabWithdrawsInNotesByEnterOrSacar() {
        // 385 is paid out as one note each of 200, 100, 50, 20, 10 and 5, taking 3000 to 2615. The
        // box holds only "5" afterwards, so Sacar takes 5 more: 2615 - 5 = 2610.
        var s = withdrawOnBankTab("385");
        assertEquals(2615, alice.getData(BANK_BALANCE));
        for (var note : List.of(TWO_HUNDRED, ONE_HUNDRED, FIFTY, TWENTY, TEN, FIVE))
            assertEquals(1, alice.getInventory().items.stream().filter(i -> i.is(note.get())).mapToInt(ItemStack::getCount).sum());
        s.charTyped('5', 0);
        s.mouseClicked(200, 100, 0);
        assertEquals(2610, alice.getData(BANK_BALANCE));
    }

    @Test void bankTabRefusesOddAmountsTextAndOverdrafts() {
        // Withdrawing 3005 against 3000 is refused with a chat message. The later attempts add no
        // message, as the unchanged count shows. The three sounds heard are asserted in order, and
        // the balance never moves.
        var s = withdrawOnBankTab("3005");
        assertTrue(alice.messages.toString().contains("Saldo insuficiente."));
        int heard = alice.messages.size();
        s.charTyped('7', 0);
        s.keyPressed(GLFW_KEY_ENTER, 0, 0);
        s.keyPressed(GLFW_KEY_BACKSPACE, 0, 0);
        "abc".chars().forEach(c -> s.charTyped((char) c, 0));
        s.mouseClicked(200, 100, 0);
        assertEquals(List.of("minecraft:entity.experience_orb.pickup", "minecraft:entity.villager.no", "minecraft:block.anvil.land"),
                mcA.getSoundManager().played);
        assertEquals(heard, alice.messages.size());
        assertEquals(3000, alice.getData(BANK_BALANCE));
    }

    @Test void listingsSurviveARestartOnTheSameWorld() throws Exception {
        // Listings are saved with the world: a new server on the same directory reads the listing
        // back with every field unchanged.
        sell(5, 100);
        server.stop();
        var again = MarketData.get(new MinecraftServer(dir).overworld()).getListings();
        var l = again.get(0);
        assertEquals(List.of(1, alice.getUUID(), "Alice", 100, Items.DIAMOND, 5),
                List.of(again.size(), l.getSellerId(), l.getSellerName(), l.getPrice(), l.getItemStack().getItem(), l.getItemStack().getCount()));
    }

    @Test void syncIsACountThenOneNbtCompoundPerListing() {
        var buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), server.registryAccess());
        MarketSyncPayload.STREAM_CODEC.encode(buf, new MarketSyncPayload(List.of(
                new MarketListing(UUID.randomUUID(), alice.getUUID(), "Alice", new ItemStack(Items.DIAMOND, 5), 100),
                new MarketListing(UUID.randomUUID(), UUID.randomUUID(), "Bob", new ItemStack(Items.EMERALD, 2), 35))));
        // The payload is an int count followed by one NBT compound per listing, in list order,
        // with no bytes left after the last compound.
        assertEquals(2, buf.readInt());
        assertEquals(100, buf.readNbt().getInt("price"));
        var second = buf.readNbt();
        assertEquals(List.of("Bob", 35), List.of(second.getString("sellerName"), second.getInt("price")));
        assertEquals(0, buf.readableBytes());
    }
}
