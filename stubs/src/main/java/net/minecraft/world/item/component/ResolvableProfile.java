// Stand-in for Minecraft's ResolvableProfile: not the real class.
package net.minecraft.world.item.component;

import com.mojang.authlib.GameProfile;
import java.util.*;

public record ResolvableProfile(Optional<String> name, Optional<UUID> id) {
    public ResolvableProfile(GameProfile profile) { this(Optional.of(profile.getName()), Optional.of(profile.getId())); }
}
