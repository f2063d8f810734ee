/*
 * Client-side container screen with three side tabs (buy, sell, bank), where the single activeTab
 * value decides which widgets are visible and what the background, labels and market grid show. On
 * the buy tab it draws up to 27 listings from PacketHandler.CLIENT_VIEW_LISTINGS in a 9x3 grid,
 * and a left click on a cell sends a MarketBuyPayload with that listing's id. On the bank tab a
 * text box and button send a WithdrawPayload with the typed amount. Drawing and click hit-testing
 * each recompute the same grid on their own, so a layout change must be made in renderMarketItems,
 * mouseClicked and renderBg together. init must create the tab buttons before updateVisibility
 * runs, because that method uses them without null checks.
 */
package com.dralavik.istrunks.client;

import com.dralavik.istrunks.market.MarketListing;
import com.dralavik.istrunks.network.MarketBuyPayload;
import com.dralavik.istrunks.network.PacketHandler;
import com.dralavik.istrunks.network.WithdrawPayload;
import com.dralavik.istrunks.world.MarketMenu;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.List;
import java.util.Optional;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.network.PacketDistributor;

import org.lwjgl.glfw.GLFW;

public class MarketScreen extends AbstractContainerScreen<MarketMenu> {

    /**
     * Vanilla chest texture; renderBg cuts and stitches pieces of it into a shorter panel.
     */
    private static final ResourceLocation TEXTURE = ResourceLocation.parse("textures/gui/container/generic_54.png");

    // Cores
    private static final int GUI_GRAY_COLOR = 0xFFC6C6C6;

    /**
     * The selected tab is shown by making its own button inactive, so exactly one of these three
     * is inactive after updateVisibility.
     */
    private Button tabBuy, tabSell, tabBank;
    private EditBox amountBox;
    private Button withdrawButton;

    // ESTADO INICIAL: 0 (Comprar)
    private int activeTab = 0;

    public MarketScreen(MarketMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        this.imageWidth = 176;
        this.imageHeight = 166;
        // 166 - 94 = 72 puts the inventory label just above the player inventory section, which
        // renderBg draws from y 71.
        this.inventoryLabelY = this.imageHeight - 94;
        this.titleLabelY = 8;
    }

    @Override
    protected void init() {
        super.init();
        // Centers the panel, e.g. a 480-wide screen gives (480 - 176) / 2 = 152.
        int guiLeft = (this.width - this.imageWidth) / 2;
        int guiTop = (this.height - this.imageHeight) / 2;

        // 1. ABA COMPRAR (Topo)
        tabBuy = Button.builder(Component.empty(), b -> changeTab(0))
                .bounds(guiLeft - 24, guiTop + 10, 24, 24).build();

        // 2. ABA VENDER (Meio)
        tabSell = Button.builder(Component.empty(), b -> changeTab(1))
                .bounds(guiLeft - 24, guiTop + 36, 24, 24).build();

        // 3. ABA BANCO (Baixo)
        tabBank = Button.builder(Component.empty(), b -> changeTab(2))
                .bounds(guiLeft - 24, guiTop + 62, 24, 24).build();

        // Adiciona os botões à tela
        addRenderableWidget(tabBuy);
        addRenderableWidget(tabSell);
        addRenderableWidget(tabBank);

        // Configura o campo de texto de saque
        this.amountBox = new EditBox(this.font, guiLeft + 62, guiTop + 35, 50, 16, Component.literal("Valor"));
        // Once focused, the box keeps focus through clicks elsewhere, so updateVisibility has to
        // clear it explicitly when leaving the bank tab.
        this.amountBox.setCanLoseFocus(false);
        this.amountBox.setTextColor(0xFFFFFF);
        // Seven characters caps the amount at 9999999, well inside int range, so parseInt fails
        // only on non-numeric text.
        this.amountBox.setMaxLength(7);
        this.amountBox.setVisible(false);
        addRenderableWidget(this.amountBox);

        // Botão de Sacar
        this.withdrawButton = Button.builder(Component.literal("Sacar"), b -> sacarDinheiro())
                .bounds(guiLeft + 61, guiTop + 55, 52, 20).build();
        this.withdrawButton.visible = false;
        addRenderableWidget(this.withdrawButton);

        // Chama a função para aplicar o estado inicial correto (Comprar = 0)
        updateVisibility();
    }

    /**
     * Empty text does nothing, non-numeric text plays the anvil sound, non-multiples of 5 play the
     * villager refusal, and zero or negative multiples of 5 do nothing. Only a positive multiple
     * of 5 is sent. For example, "12" gives 12 % 5 = 2 and is refused, while "25" is sent and the
     * box is cleared.
     */
    private void sacarDinheiro() {
        String texto = amountBox.getValue();
        if (texto != null && !texto.isEmpty()) {
            try {
                int valor = Integer.parseInt(texto);
                // This check runs before the sign check, so "-3" is refused with a sound while
                // "-5" and "0" pass it and then silently fail valor > 0.
                if (valor % 5 != 0) {
                    minecraft.getSoundManager().play(SimpleSoundInstance.forUI(SoundEvents.VILLAGER_NO, 1.0F));
                    return;
                }
                if(valor > 0) {
                    PacketDistributor.sendToServer(new WithdrawPayload(valor));
                    minecraft.getSoundManager().play(SimpleSoundInstance.forUI(SoundEvents.EXPERIENCE_ORB_PICKUP, 1.0F));
                    amountBox.setValue("");
                    // Clicking the Sacar button moves screen focus to it, so focus is handed back
                    // to the box for the next entry.
                    setFocused(amountBox);
                    amountBox.setFocused(true);
                }
            } catch (NumberFormatException e) {
                minecraft.getSoundManager().play(SimpleSoundInstance.forUI(SoundEvents.ANVIL_LAND, 0.5F));
            }
        }
    }

    private void changeTab(int tabIndex) {
        this.activeTab = tabIndex;
        updateVisibility();
    }

    // Atualiza qual botão fica bloqueado e qual fica aberto
    private void updateVisibility() {
        // Se a tab for 0, o Buy fica false (desativado/aceso) e os outros true (clicáveis)
        tabBuy.active = (activeTab != 0);
        tabSell.active = (activeTab != 1);
        tabBank.active = (activeTab != 2);

        // Only the bank tab (index 2) shows the withdraw widgets; tabs 0 and 1 hide them.
        boolean isBankTab = (activeTab == 2);

        if (amountBox != null) {
            amountBox.setVisible(isBankTab);
            if (isBankTab) {
                setFocused(amountBox);
                amountBox.setFocused(true);
            } else {
                amountBox.setFocused(false);
                // Screen focus is dropped too, so keyPressed stops routing keys to the hidden box.
                if (this.getFocused() == amountBox) this.setFocused(null);
            }
        }
        if (withdrawButton != null) withdrawButton.visible = isBankTab;
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        // While the box is focused and visible it captures the keyboard. Escape still reaches the
        // default handling, the box consumes its own editing keys, and Enter or keypad Enter
        // withdraws. Every other key is swallowed, so keys like the inventory key can't trigger
        // the container's default behaviour while typing.
        if (amountBox.isFocused() && amountBox.isVisible()) {
            if (keyCode == GLFW.GLFW_KEY_ESCAPE) return super.keyPressed(keyCode, scanCode, modifiers);
            if (amountBox.keyPressed(keyCode, scanCode, modifiers)) return true;
            if (keyCode == GLFW.GLFW_KEY_ENTER || keyCode == GLFW.GLFW_KEY_KP_ENTER) {
                sacarDinheiro();
                return true;
            }
            return true;
        }
        return super.keyPressed(keyCode, scanCode, modifiers);
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // The tab icons are drawn after super.render so they land on top of the button widgets.
        renderBackground(guiGraphics, mouseX, mouseY, partialTick);
        super.render(guiGraphics, mouseX, mouseY, partialTick);
        renderTooltip(guiGraphics, mouseX, mouseY);

        int guiLeft = (this.width - this.imageWidth) / 2;
        int guiTop = (this.height - this.imageHeight) / 2;

        // Renderiza ícones nos botões
        guiGraphics.renderFakeItem(new ItemStack(Items.EMERALD), guiLeft - 20, guiTop + 14);
        guiGraphics.renderFakeItem(new ItemStack(Items.CHEST_MINECART), guiLeft - 20, guiTop + 40);
        guiGraphics.renderFakeItem(new ItemStack(Items.GOLD_INGOT), guiLeft - 20, guiTop + 66);

        if (activeTab == 0) {
            renderMarketItems(guiGraphics, guiLeft, guiTop, mouseX, mouseY);
        }
    }

    /**
     * The 162x54 area holds a 9x3 grid of 18px cells. With no listings it is filled gray with a
     * message and no items are drawn.
     */
    private void renderMarketItems(GuiGraphics guiGraphics, int x, int y, int mouseX, int mouseY) {
        List<MarketListing> listings = PacketHandler.CLIENT_VIEW_LISTINGS;
        int startX = x + 7;
        int startY = y + 17;
        int areaWidth = 162;
        int areaHeight = 54;

        if (listings.isEmpty()) {
            guiGraphics.fill(startX, startY, startX + areaWidth, startY + areaHeight, 0xFF808080);
            guiGraphics.drawCenteredString(font, "Nada à venda.", x + (this.imageWidth / 2), y + 40, 0xFFFFFF);
            return;
        }

        int col = 0;
        int row = 0;
        int maxItems = 27;

        for (int i = 0; i < listings.size(); i++) {
            if (i >= maxItems) break;

            MarketListing listing = listings.get(i);
            // The +1 places each 16px item inside its 18px frame. For example, i = 10 gives col 1,
            // row 1, so the item sits at x + 26, y + 36.
            int slotX = startX + 1 + (col * 18);
            int slotY = startY + 1 + (row * 18);

            guiGraphics.renderItem(listing.getItemStack(), slotX, slotY);
            guiGraphics.renderItemDecorations(font, listing.getItemStack(), slotX, slotY);

            // isHovering takes coordinates relative to the panel origin, so the absolute slot
            // position is converted back by subtracting x and y.
            if (isHovering(slotX - x, slotY - y, 16, 16, mouseX, mouseY)) {
                // Depth testing is turned off so the translucent highlight covers the item model
                // instead of being hidden behind it.
                RenderSystem.disableDepthTest();
                guiGraphics.fill(slotX, slotY, slotX + 16, slotY + 16, 0x80FFFFFF);
                RenderSystem.enableDepthTest();
                guiGraphics.renderTooltip(font, List.of(
                        listing.getItemStack().getHoverName(),
                        Component.literal("§7Preço: §a$ " + listing.getPrice()),
                        Component.literal("§7Vendedor: §e" + listing.getSellerName()),
                        Component.literal("§8[Clique para Comprar]")
                ), Optional.empty(), mouseX, mouseY);
            }
            col++;
            // Wraps to the next row after the ninth column (col 8).
            if (col > 8) { col = 0; row++; }
        }
    }

    /**
     * Hit-testing starts at guiLeft + 8, guiTop + 18, which is the item position drawn by
     * renderMarketItems, and uses 18px cells. So the cell at index 1 spans guiLeft + 26 to + 43
     * horizontally in row 0. Only the first 27 listings are clickable, a hit consumes the click,
     * and everything else falls through to the default container handling.
     */
    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        if (activeTab == 0 && button == 0) {
            int guiLeft = (this.width - this.imageWidth) / 2;
            int guiTop = (this.height - this.imageHeight) / 2;
            int startX = guiLeft + 8;
            int startY = guiTop + 18;
            List<MarketListing> listings = PacketHandler.CLIENT_VIEW_LISTINGS;
            int col = 0;
            int row = 0;
            int maxItems = 27;

            for (int i = 0; i < listings.size(); i++) {
                if (i >= maxItems) break;
                int slotX = startX + (col * 18);
                int slotY = startY + (row * 18);
                if (mouseX >= slotX && mouseX < slotX + 18 && mouseY >= slotY && mouseY < slotY + 18) {
                    MarketListing clickedItem = listings.get(i);
                    PacketDistributor.sendToServer(new MarketBuyPayload(clickedItem.getId()));
                    minecraft.getSoundManager().play(SimpleSoundInstance.forUI(SoundEvents.UI_BUTTON_CLICK, 1.0F));
                    return true;
                }
                col++;
                if (col > 8) { col = 0; row++; }
            }
        }
        return super.mouseClicked(mouseX, mouseY, button);
    }

    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        int guiLeft = (this.width - this.imageWidth) / 2;
        int guiTop = (this.height - this.imageHeight) / 2;

        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        // Panel is assembled from a 7px top strip, 64px left and right borders taken from texture
        // row 126, a gray fill between them, and the 96px player inventory section starting at y
        // 71.
        guiGraphics.blit(TEXTURE, guiLeft, guiTop, 0, 0, imageWidth, 7);
        guiGraphics.blit(TEXTURE, guiLeft, guiTop + 7, 0, 126, 7, 64);
        guiGraphics.blit(TEXTURE, guiLeft + 169, guiTop + 7, 169, 126, 7, 64);
        guiGraphics.fill(guiLeft + 7, guiTop + 7, guiLeft + 169, guiTop + 71, GUI_GRAY_COLOR);
        guiGraphics.blit(TEXTURE, guiLeft, guiTop + 71, 0, 126, imageWidth, 96);

        // When the buy tab has at least one listing, all 27 slot frames are drawn, however many
        // listings there are.
        if (activeTab == 0 && !PacketHandler.CLIENT_VIEW_LISTINGS.isEmpty()) {
            for (int row = 0; row < 3; row++) {
                for (int col = 0; col < 9; col++) {
                    int slotX = guiLeft + 7 + col * 18;
                    int slotY = guiTop + 17 + row * 18;
                    guiGraphics.blit(TEXTURE, slotX, slotY, 7, 17, 18, 18);
                }
            }
        }
    }

    @Override
    protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // 4210752 (0x404040) is the dark gray used for these labels. Coordinates are relative to
        // the panel origin.
        guiGraphics.drawString(this.font, this.playerInventoryTitle, this.inventoryLabelX, this.inventoryLabelY, 4210752, false);

        if (activeTab == 0) {
            guiGraphics.drawString(this.font, "MERCADO GLOBAL", 8, this.titleLabelY, 4210752, false);
        } else if (activeTab == 1) {
            // The sell tab holds only instructions; selling itself goes through the /market vender
            // command.
            guiGraphics.drawString(this.font, "COMO VENDER", 8, this.titleLabelY, 4210752, false);
            guiGraphics.drawString(this.font, "Segure o item e digite:", 10, 30, 4210752, false);
            guiGraphics.drawString(this.font, "/market vender <preço>", 10, 42, 0x0000AA, false);
        } else if (activeTab == 2) {
            guiGraphics.drawString(this.font, "BANCO / SAQUE", 8, this.titleLabelY, 4210752, false);
            // Placed just above the amount box, which sits at relative y 35.
            guiGraphics.drawString(this.font, "Digite o valor:", 62, 25, 4210752, false);
        }
    }
}
