/*
 * Tests the starter kit, bank balance, money notes, admin and debit cards, the balance HUD and the
 * /pagar transfer command. Mods load once for the class, and each test gets a new server in its
 * own temporary world directory. Most players join through a Minecraft client, so a test can check
 * both the server player's BANK_BALANCE and the client copy in mc.player. Chat replies are read by
 * index from each player's messages list, where index 0 is the first-login welcome.
 */
package com.dralavik.istrunks;

import static com.dralavik.istrunks.ModAttachments.BANK_BALANCE;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.LevelResource;
import net.neoforged.fml.ModLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BankJobsTest {
    @TempDir Path dir;
    MinecraftServer server;

    @BeforeAll static void load() { ModLoader.loadMods(); }

    /**
     * A new server per test keeps balances, kit flags and saved player files from carrying over
     * between tests.
     */
    @BeforeEach void start() { server = new MinecraftServer(dir); }

    /**
     * Puts the stack in the main hand before calling use, so the item is used from the hand it is
     * actually held in.
     */
    private void use(ServerPlayer p, ItemStack stack) {
        p.setItemInHand(InteractionHand.MAIN_HAND, stack);
        stack.use(p.level(), p, InteractionHand.MAIN_HAND);
    }

    /**
     * Sets the global client instance first because the HUD render goes through it. Each drawn
     * text comes back as "text@x,y".
     */
    private List<String> hud(Minecraft mc) {
        Minecraft.instance = mc;
        GuiGraphics g = new GuiGraphics(mc);
        mc.gui.render(g, DeltaTracker.ZERO);
        return g.texts;
    }

    /**
     * The first join gives a notebook in slot 0, the card in slot 1, nothing in slot 2, $3000 on
     * the server and client and a welcome message. After the balance is set to 2500 and Alice
     * rejoins, no kit or message arrives and 2500 is kept on both sides.
     */
    @Test void firstLoginGivesKitAnd3000OnlyOnce() {
        Minecraft mc = new Minecraft();
        ServerPlayer alice = mc.joinServer(server, "Alice");
        List<ItemStack> inv = alice.getInventory().items;
        assertTrue(inv.get(0).is(ModItems.NOTEBOOK.get()) && inv.get(0).getCount() == 1);
        assertTrue(inv.get(1).is(ModItems.CARD_DEBIT.get()) && inv.get(2).isEmpty());
        assertEquals(3000, alice.getData(BANK_BALANCE));
        assertEquals(3000, mc.player.getData(BANK_BALANCE));
        assertTrue(alice.messages.get(0).contains("Bem-vindo! Você recebeu $3000 Cores"));

        alice.setData(BANK_BALANCE, 2500);
        server.getPlayerList().logout(alice);
        ServerPlayer again = mc.joinServer(server, "Alice");
        assertTrue(again.getInventory().items.stream().allMatch(ItemStack::isEmpty));
        assertTrue(again.messages.isEmpty());
        assertEquals(2500, again.getData(BANK_BALANCE));
        assertEquals(2500, mc.player.getData(BANK_BALANCE));
    }

    @Test void hudShowsBalanceTopRightUnlessDebugScreen() {
        Minecraft mc = new Minecraft();
        mc.joinServer(server, "Alice");
        // The balance is drawn at x 350, y 5. Opening the debug overlay hides it.
        assertEquals(List.of("Saldo: $3000@350,5"), hud(mc));
        mc.getDebugOverlay().toggleOverlay();
        assertEquals(List.of(), hud(mc));
    }

    /**
     * After a respawn the balance stays 3120 and the kit flag stays true, both on the new server
     * player and the client. A later relog after the death therefore gives no second kit.
     */
    @Test void deathKeepsBalanceAndKitFlag() {
        Minecraft mc = new Minecraft();
        ServerPlayer alice = mc.joinServer(server, "Alice");
        alice.setData(BANK_BALANCE, 3120);
        ServerPlayer reborn = server.getPlayerList().respawn(alice);
        assertEquals(3120, reborn.getData(BANK_BALANCE));
        assertTrue(reborn.getData(ModAttachments.STARTER_KIT));
        assertEquals(3120, mc.player.getData(BANK_BALANCE));

        server.getPlayerList().logout(reborn);
        ServerPlayer again = mc.joinServer(server, "Alice");
        assertTrue(again.getInventory().items.stream().allMatch(ItemStack::isEmpty));
        assertTrue(again.messages.isEmpty());
        assertEquals(3120, again.getData(BANK_BALANCE));
    }

    /**
     * Using one of three fifty notes moves 3000 to 3050 and leaves 2 notes in the stack. Messages
     * 1 and 2 are the deposit lines, after the welcome at 0. The loop then checks that each other
     * note adds its face value to whatever the balance was.
     */
    @Test void notesDepositTheirFaceValue() {
        Minecraft mc = new Minecraft();
        ServerPlayer alice = mc.joinServer(server, "Alice");
        ItemStack fifties = new ItemStack(ModItems.FIFTY.get(), 3);
        use(alice, fifties);
        assertEquals(3050, alice.getData(BANK_BALANCE));
        assertEquals(2, fifties.getCount());
        assertTrue(alice.messages.get(1).contains("+ $50 depositado com sucesso!"));
        assertTrue(alice.messages.get(2).contains("Novo Saldo: $3050"));
        assertEquals(List.of("Saldo: $3050@350,5"), hud(mc));

        var notes = List.of(ModItems.FIVE, ModItems.TEN, ModItems.TWENTY, ModItems.ONE_HUNDRED, ModItems.TWO_HUNDRED);
        int[] values = {5, 10, 20, 100, 200};
        for (int i = 0; i < values.length; i++) {
            int before = alice.getData(BANK_BALANCE);
            use(alice, new ItemStack(notes.get(i).get()));
            assertEquals(before + values[i], alice.getData(BANK_BALANCE), notes.get(i).getId().toString());
        }
    }

    /**
     * Two uses of the admin card add 100 each: 3000 + 100 + 100 = 3200. Message 2 is the reply to
     * the second use.
     */
    @Test void adminCardAdds100EachUse() {
        Minecraft mc = new Minecraft();
        ServerPlayer alice = mc.joinServer(server, "Alice");
        use(alice, new ItemStack(ModItems.ADMIN_CARD.get()));
        use(alice, alice.getMainHandItem());
        assertEquals(3200, alice.getData(BANK_BALANCE));
        assertEquals(3200, mc.player.getData(BANK_BALANCE));
        assertTrue(alice.messages.get(2).contains("Saldo atualizado: R$ 3200"));
    }

    /**
     * Bob logs in with no client, and his card is in kit slot 1. The first use binds the card to
     * him, and the second shows him as holder with 1234. Once Bob logs out, Alice's use reads his
     * balance from the saved player file and marks him Offline. After that file is deleted, her
     * next use (messages 3 and 4) shows $ 0.
     */
    @Test void debitCardBindsThenShowsHolderOnlineOrFromSavedFile() throws Exception {
        ServerPlayer bob = server.getPlayerList().login("Bob");
        ItemStack card = bob.getInventory().items.get(1);
        use(bob, card);
        assertTrue(bob.messages.get(1).contains("Cartão vinculado com sucesso a: §eBob"));
        bob.setData(BANK_BALANCE, 1234);
        use(bob, card);
        assertTrue(bob.messages.get(2).endsWith("Titular: §eBob"));
        assertTrue(bob.messages.get(3).contains("$ 1234"));

        server.getPlayerList().logout(bob);
        ServerPlayer alice = new Minecraft().joinServer(server, "Alice");
        use(alice, card);
        assertTrue(alice.messages.get(1).contains("Titular: §eBob §7(Offline)"));
        assertTrue(alice.messages.get(2).contains("$ 1234"));
        Files.delete(server.getWorldPath(LevelResource.PLAYER_DATA_DIR).resolve(bob.getUUID() + ".dat"));
        use(alice, card);
        assertTrue(alice.messages.get(4).endsWith("$ 0"));
    }

    @Test void pagarMovesMoneyAndSyncsBoth() {
        Minecraft mcA = new Minecraft();
        ServerPlayer alice = mcA.joinServer(server, "Alice");
        Minecraft mcB = new Minecraft();
        ServerPlayer bob = mcB.joinServer(server, "Bob");
        // Paying 50 moves 3000 to 2950 for Alice and 3000 to 3050 for Bob, and both clients
        // receive their new balance.
        server.getCommands().performPrefixedCommand(alice.createCommandSourceStack(), "/pagar Bob 50");
        assertEquals(2950, alice.getData(BANK_BALANCE));
        assertEquals(3050, bob.getData(BANK_BALANCE));
        assertEquals(2950, mcA.player.getData(BANK_BALANCE));
        assertEquals(3050, mcB.player.getData(BANK_BALANCE));
        assertTrue(alice.messages.get(1).contains("Pagamento de $50 Cores enviado para Bob"));
        assertTrue(bob.messages.get(1).contains("Você recebeu $50 Cores de Alice"));
    }

    /**
     * Self-payment, 3001 against a balance of 3000, zero and an unknown name are all refused, and
     * both balances stay 3000. Zero is rejected by the command's integer argument, whose minimum
     * is 1. The final count of 5 is one earlier message plus exactly one reply per case.
     */
    @Test void pagarRefusesSelfOverdraftZeroAndUnknownWithoutMovingMoney() {
        ServerPlayer alice = server.getPlayerList().login("Alice");
        ServerPlayer bob = server.getPlayerList().login("Bob");
        String[][] cases = {{"/pagar Alice 10", "não pode pagar a si mesmo"},
                {"/pagar Bob 3001", "Saldo insuficiente! Você tem: $3000"},
                {"/pagar Bob 0", "Integer must not be less than 1"}, {"/pagar Zed 10", "No player was found"}};
        for (String[] c : cases) {
            server.getCommands().performPrefixedCommand(alice.createCommandSourceStack(), c[0]);
            assertTrue(alice.messages.get(alice.messages.size() - 1).contains(c[1]), c[0]);
            assertEquals(3000, alice.getData(BANK_BALANCE), c[0]);
            assertEquals(3000, bob.getData(BANK_BALANCE), c[0]);
        }
        assertEquals(5, alice.messages.size());
    }
}
