// Stand-in for Minecraft's RenderSystem: not the real class; nothing is rendered.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    public static void setShaderColor(float r, float g, float b, float a) {}
    public static void disableDepthTest() {}
    public static void enableDepthTest() {}
}
