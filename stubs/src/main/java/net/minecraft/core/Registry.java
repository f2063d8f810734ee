// Stand-in for Minecraft's Registry: not the real class.
package net.minecraft.core;

import java.util.*;
import java.util.stream.Stream;
import net.minecraft.resources.*;
import net.minecraft.util.RandomSource;

public class Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, Holder.Reference<T>> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new IdentityHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }
    public ResourceKey<? extends Registry<T>> key() { return key; }

    /**
     * Registration stays open at any time here; Minecraft's registries are frozen after startup
     * and then reject new entries.
     */
    public <V extends T> V register(ResourceLocation id, V value) {
        if (byId.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id + " in " + key.location());
        byId.put(id, new Holder.Reference<>(ResourceKey.create(key, id), value));
        byValue.put(value, id);
        return value;
    }

    public T get(ResourceLocation id) { Holder.Reference<T> holder = byId.get(id); return holder == null ? null : holder.value(); }
    public ResourceLocation getKey(T value) { return byValue.get(value); }
    public Stream<Holder.Reference<T>> holders() { return byId.values().stream(); }

    public Optional<Holder.Reference<T>> getRandom(RandomSource random) {
        return byId.isEmpty() ? Optional.empty() : holders().skip(random.nextInt(byId.size())).findFirst();
    }
}
