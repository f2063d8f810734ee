/*
 * Tests a search box added to the librarian trade screen, the creative tab contents, the charcoal
 * block's burn time, and the shipped mixin config and texture. open builds three villager trades
 * and opens them under a villager profession title. Typing into the box then rewrites the book
 * offers on both the server and client menus. offers() flattens a menu's offers into one string,
 * so both menus can be compared with OFFERS.
 */
package com.dralavik.istrunks;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import javax.imageio.ImageIO;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.MerchantScreen;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.item.trading.*;
import net.neoforged.fml.ModLoader;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class LibrarianTabFuelTest {
    static final String OFFERS = "%1$s @20+1 2/5; item.minecraft.emerald @3 0/2; %1$s @9 0/1; ";
    @TempDir Path dir;
    Minecraft mc;

    @BeforeAll
    static void start() { ModLoader.loadMods(); }

    @BeforeEach
    void join() { (mc = new Minecraft()).joinServer(new MinecraftServer(dir), "Alice"); }

    @Test
    void librarianSearchReplacesBooksOnServerAndClient() {
        open("librarian");
        EditBox box = assertInstanceOf(EditBox.class, mc.screen.getFocused());
        // (212,56) is inside while (211,56) and (212,55) are outside, so the box's top-left corner
        // is at x 212, y 56.
        assertTrue(box.isMouseOver(75 + 137, 37 + 19) && !box.isMouseOver(211, 56) && !box.isMouseOver(212, 55));
        "mend".chars().forEach(c -> mc.screen.charTyped((char) c, 0));
        // Typing "mend" turns both books into Mending 1 while costs, uses and xp stay the same, on
        // the server and client menus alike.
        assertEquals(String.format(OFFERS, "Mending 1"), offers(mc.serverPlayer.containerMenu));
        assertEquals(String.format(OFFERS, "Mending 1"), offers(mc.player.containerMenu));
    }

    @Test
    void searchRules() {
        open("librarian");
        mc.screen.charTyped('_', 0); // in the id silk_touch, not in the name
        assertEquals(String.format(OFFERS, "Silk Touch 1"), offers(mc.player.containerMenu));
        Set<String> drawn = new HashSet<>();
        // An empty query draws a random enchantment each time, and a query that matches nothing
        // ('z') leaves that draw in place. The server menu agrees after every step, and 30 draws
        // must produce at least two different results.
        for (int i = 0; i < 30; i++) {
            mc.screen.keyPressed(259, 0, 0); // backspace to "": random
            String now = offers(mc.player.containerMenu);
            drawn.add(now);
            mc.screen.charTyped('z', 0); // matches nothing
            assertEquals(now, offers(mc.serverPlayer.containerMenu));
        }
        assertTrue(drawn.size() > 1, drawn::toString);
        mc.screen.keyPressed(259, 0, 0);
        mc.screen.charTyped('k', 0); // unbreaking, then silk_touch
        assertEquals(String.format(OFFERS, "Unbreaking 3"), offers(mc.player.containerMenu));
        mc.screen.charTyped(' ', 0);
        mc.screen.charTyped('t', 0); // "k t": only in the name Silk Touch
        assertEquals(String.format(OFFERS, "Silk Touch 1"), offers(mc.player.containerMenu));
    }

    @Test
    void otherMerchantTitleGetsNoBox() {
        open("farmer");
        assertInstanceOf(MerchantScreen.class, mc.screen);
        assertNull(mc.screen.getFocused());
    }

    @Test
    void shippedMixinConfigAndTexture() throws Exception {
        // Reads the mixin config path from mods.toml. It then requires that config's client list
        // to start with MerchantScreenMixin and loads that class from the declared package.
        Matcher toml = Pattern.compile("\\[\\[mixins]]\\s*config=\"(.+)\"")
                .matcher(Files.readString(Path.of(getClass().getResource("/META-INF/neoforge.mods.toml").toURI())));
        assertTrue(toml.find());
        Matcher json = Pattern.compile("\"package\": \"(.+)\"[^]]+\"client\": \\[\\s*\"MerchantScreenMixin\"")
                .matcher(Files.readString(Path.of(getClass().getResource("/" + toml.group(1)).toURI())));
        assertTrue(json.find());
        Class.forName(json.group(1) + ".MerchantScreenMixin");
        var png = ImageIO.read(getClass().getResource("/assets/dralavik/textures/gui/villager.png"));
        // The villager GUI texture must be 512 by 266 pixels.
        assertEquals(List.of(512, 266), List.of(png.getWidth(), png.getHeight()));
    }

    @Test
    void creativeTabShowsItemsInOrder() {
        CreativeModeTab tab = ModTabs.CORE_CASH_TAB.get();
        assertEquals("itemGroup.dralavik", ((TranslatableContents) tab.getDisplayName().getContents()).getKey());
        // The tab lists the six notes by value, then the debit card and the notebook.
        assertEquals("[five, ten, twenty, fifty, one_hundred, two_hundred, card_debit, notebook]",
                tab.getDisplayItems().stream().map(s -> BuiltInRegistries.ITEM.getKey(s.getItem()).getPath()).toList().toString());
    }

    @Test
    void charcoalBlockBurnsFor16000Ticks() {
        // 16000 ticks is 800 seconds of smelting at 20 ticks a second.
        assertEquals(16000, new ItemStack(ModItems.CHARCOAL_BLOCK_ITEM.get()).getBurnTime(RecipeType.SMELTING));
    }

    // Two Protection II books around an emerald trade, under the title entity.minecraft.villager.<title>.
    private void open(String title) {
        // Takes the first holder of the enchantment registry. The level 2 book built from it goes
        // into both book offers, the second as a copy.
        var protection = mc.serverPlayer.server.registryAccess().<Enchantment>registryOrThrow(Registries.ENCHANTMENT).holders().findFirst().get();
        ItemStack book = EnchantedBookItem.createForEnchantment(new EnchantmentInstance(protection, 2));
        MerchantOffers offers = new MerchantOffers();
        offers.add(new MerchantOffer(new ItemCost(Items.EMERALD, 20), Optional.of(new ItemCost(Items.BOOK, 1)), book, 2, 12, 5, 0.2f, 0));
        offers.add(new MerchantOffer(new ItemCost(Items.GOLD_INGOT, 3), Optional.empty(), new ItemStack(Items.EMERALD), 0, 16, 2, 0.05f, 0));
        offers.add(new MerchantOffer(new ItemCost(Items.EMERALD, 9), Optional.empty(), book.copy(), 0, 12, 1, 0.2f, 0));
        mc.serverPlayer.openMenu(new SimpleMenuProvider((id, inv, p) -> new MerchantMenu(id, inv, offers),
                Component.translatable("entity.minecraft.villager." + title)));
        // Sends the same offers to the client so its menu holds a list that can be compared with
        // the server's. The villager level is 1 and its xp is 0.
        mc.serverPlayer.sendMerchantOffers(mc.serverPlayer.containerMenu.containerId, offers, 1, 0, true, true);
    }

    // Per offer: "<book enchantment> <level>" or the result item, "@<cost A>+<cost B>", "<uses>/<xp>".
    private static String offers(AbstractContainerMenu menu) {
        String s = "";
        // The cast requires a MerchantMenu; any other open menu throws ClassCastException.
        for (MerchantOffer o : ((MerchantMenu) menu).getOffers()) {
            EnchantmentInstance e = o.getResult().get(DataComponents.STORED_ENCHANTMENTS);
            s += (e == null ? o.getResult().getItem().getDescriptionId() : e.enchantment.value().description().getString() + " " + e.level)
                    + " @" + o.getItemCostA().count() + o.getItemCostB().map(c -> "+" + c.count()).orElse("")
                    + " " + o.getUses() + "/" + o.getXp() + "; ";
        }
        return s;
    }
}
