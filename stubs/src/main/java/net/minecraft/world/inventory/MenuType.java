// Stand-in for Minecraft's MenuType: not the real class.
package net.minecraft.world.inventory;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.flag.*;

public class MenuType<T extends AbstractContainerMenu> {
    public static final MenuType<MerchantMenu> MERCHANT = BuiltInRegistries.MENU.register(
            ResourceLocation.withDefaultNamespace("merchant"), new MenuType<>(MerchantMenu::new, FeatureFlags.DEFAULT_FLAGS));

    private final MenuSupplier<T> constructor;

    /**
     * The feature flags are dropped here; Minecraft's MenuType keeps them as its required
     * features.
     */
    public MenuType(MenuSupplier<T> constructor, FeatureFlagSet requiredFeatures) { this.constructor = constructor; }
    public T create(int containerId, Inventory inventory) { return constructor.create(containerId, inventory); }

    public interface MenuSupplier<T extends AbstractContainerMenu> {
        T create(int containerId, Inventory inventory);
    }
}
