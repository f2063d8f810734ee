// Stand-in for Minecraft's Player: not the real class.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import java.util.UUID;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.attachment.AttachmentHolder;

/**
 * Extends AttachmentHolder directly; with NeoForge, Minecraft's Player gets it through
 * LivingEntity and Entity.
 */
public class Player extends AttachmentHolder {
    private final Level level;
    private final GameProfile gameProfile;
    private final Inventory inventory = new Inventory(this);
    public AbstractContainerMenu containerMenu;

    public Player(Level level, GameProfile gameProfile) { this.level = level; this.gameProfile = gameProfile; }

    public Level level() { return level; }
    public GameProfile getGameProfile() { return gameProfile; }
    public UUID getUUID() { return gameProfile.getId(); }
    public Component getName() { return Component.literal(gameProfile.getName()); }
    public Inventory getInventory() { return inventory; }
    public ItemStack getMainHandItem() { return inventory.getSelected(); }
    public ItemStack getOffhandItem() { return inventory.offhand.get(0); }
    public ItemStack getItemInHand(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? getMainHandItem() : getOffhandItem(); }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) inventory.items.set(inventory.selected, stack);
        else inventory.offhand.set(0, stack);
    }

    public boolean addItem(ItemStack stack) { return inventory.add(stack); }
    public void sendSystemMessage(Component message) {}
}
