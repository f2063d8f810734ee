/*
 * Defines a plain block type that hands its properties straight to Block and reports a fixed burn
 * time of 16000 for any fuel stack and recipe type.
 */
package com.dralavik.istrunks.block;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

import org.jetbrains.annotations.Nullable;

public class CharcoalBlock extends Block {

    public CharcoalBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    public int getBurnTime(ItemStack fuel, @Nullable RecipeType<?> recipeType) {
        return 16000; // Queima bastante!
    }
}
