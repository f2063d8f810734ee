/*
 * On the client, after a merchant screen finishes initialising, this detects a librarian trade
 * screen by its title's translation key and adds an unbordered text box over the trade panel.
 * Every edit to the box sends its whole text to the server as a SearchEnchantmentPayload, where
 * the book offers are rewritten. The box is given focus so typing goes straight into it.
 */
package com.dralavik.istrunks.client;

import com.dralavik.istrunks.network.SearchEnchantmentPayload;

import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.MerchantScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber(modid = "dralavik", value = Dist.CLIENT)
public class ClientEvents {

    @SubscribeEvent
    public static void onScreenInit(ScreenEvent.Init.Post event) {
        if (event.getScreen() instanceof MerchantScreen merchantScreen) {
            
            boolean isLibrarian = false;
            
            Component title = merchantScreen.getTitle();
            // Only a title whose contents are translatable with exactly the librarian key matches;
            // a title with any other kind of contents fails the instanceof test and gets no box.
            if (title.getContents() instanceof TranslatableContents tc && 
                tc.getKey().equals("entity.minecraft.villager.librarian")) {
                isLibrarian = true;
            }

            if (isLibrarian) {
                // 276 by 166 is the same panel size the mixin uses to centre its background, so
                // the box offsets line up with that texture; e.g. a 427 by 240 screen gives
                // guiLeft 75 and guiTop 37, placing the box at 212, 56.
                int guiLeft = (merchantScreen.width - 276) / 2;
                int guiTop = (merchantScreen.height - 166) / 2;

                int x = guiLeft + 137;
                int y = guiTop + 19;
                int width = 80;
                int height = 12;

                EditBox searchBox = new EditBox(merchantScreen.getMinecraft().font, x, y, width, height, Component.literal("Pesquisa livros encantados")); 
                searchBox.setMaxLength(80);
                searchBox.setBordered(false); 

                // The responder fires on each change, so one packet goes out per keystroke, and
                // clearing the box sends an empty query.
                searchBox.setResponder(text -> {
                    PacketDistributor.sendToServer(new SearchEnchantmentPayload(text));
                });

                // Registering through the event adds the box as a child widget, so it is drawn and
                // receives input.
                event.addListener(searchBox);
                searchBox.setFocused(true);
                merchantScreen.setFocused(searchBox);
            }
        }
    }
}
