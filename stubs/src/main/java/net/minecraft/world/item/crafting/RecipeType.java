// Stand-in for Minecraft's RecipeType: not the real class.
package net.minecraft.world.item.crafting;

public class RecipeType<T> {
    public static final RecipeType<Object> SMELTING = new RecipeType<>();
}
