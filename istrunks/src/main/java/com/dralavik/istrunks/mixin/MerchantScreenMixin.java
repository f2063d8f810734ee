/*
 * Replaces the background of the villager trade screen with a custom texture when the screen's
 * title is the librarian translation key, and leaves other merchants on the vanilla drawing path.
 */
package com.dralavik.istrunks.mixin;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.MerchantScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.resources.ResourceLocation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(MerchantScreen.class)
public class MerchantScreenMixin {

    @Unique
    private static final ResourceLocation TEXTURA_BIBLIOTECARIO = 
        ResourceLocation.fromNamespaceAndPath("dralavik", "textures/gui/villager.png");

    /**
     * The injection sits at the head of renderBg and is cancellable, so cancelling skips the
     * vanilla background entirely for librarians.
     */
    @Inject(method = "renderBg", at = @At("HEAD"), cancellable = true)
    private void aoDesenharFundo(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY, CallbackInfo ci) {
        MerchantScreen tela = (MerchantScreen) (Object) this;

        Component titulo = tela.getTitle();
       
        if (titulo.getContents() instanceof TranslatableContents tc && 
            tc.getKey().equals("entity.minecraft.villager.librarian")) {
            
            int x = (tela.width - 276) / 2;
            int y = (tela.height - 166) / 2;

            // Draws the 276 by 166 region at the top-left of a texture treated as 512 by 266. It
            // is centred with the same offsets that the search box uses.
            guiGraphics.blit(TEXTURA_BIBLIOTECARIO, x, y, 0.0F, 0.0F, 276, 166, 512, 266);
            ci.cancel();
        }
    }
}
