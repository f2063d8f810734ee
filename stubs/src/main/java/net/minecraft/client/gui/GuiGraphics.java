// Stand-in for Minecraft's GuiGraphics: not the real class; it records the text drawn as text@x,y and draws nothing else.
package net.minecraft.client.gui;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    public final List<String> texts = new ArrayList<>();
    public int offsetX, offsetY;
    private final Minecraft minecraft;

    public GuiGraphics(Minecraft minecraft) { this.minecraft = minecraft; }

    public int guiWidth() { return minecraft.getWindow().getGuiScaledWidth(); }

    /**
     * Color and shadow are ignored; only the text and its offset position are recorded.
     */
    public int drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
        texts.add(text + "@" + (x + offsetX) + "," + (y + offsetY));
        return x + font.width(text);
    }

    public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        return drawString(font, text.getString(), x, y, color, dropShadow);
    }

    public void drawCenteredString(Font font, String text, int x, int y, int color) {
        drawString(font, text, x - font.width(text) / 2, y, color, true);
    }

    /**
     * The image is ignored and lines are not moved to stay on screen, as Minecraft's tooltip
     * positioner would.
     */
    public void renderTooltip(Font font, List<Component> lines, Optional<TooltipComponent> image, int mouseX, int mouseY) {
        for (int i = 0; i < lines.size(); i++) drawString(font, lines.get(i), mouseX + 12, mouseY - 12 + 10 * i, -1, true);
    }

    public void renderItemDecorations(Font font, ItemStack stack, int x, int y) {
        if (stack.getCount() != 1) drawString(font, String.valueOf(stack.getCount()), x + 17 - font.width(String.valueOf(stack.getCount())), y + 9, 0xFFFFFF, true);
    }

    public void renderItem(ItemStack stack, int x, int y) {}
    public void renderFakeItem(ItemStack stack, int x, int y) {}
    public void fill(int minX, int minY, int maxX, int maxY, int color) {}
    public void blit(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {}
    public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {}
}
