// Stand-in for NeoForge's AttachmentType: not the real class.
package net.neoforged.neoforge.attachment;

import com.mojang.serialization.Codec;
import java.util.function.Supplier;

/**
 * Builder.copyOnDeath sets its flag even when no serializer was set, unlike NeoForge, which throws
 * in that case.
 */
public final class AttachmentType<T> {
    final Supplier<T> defaultValueSupplier;
    final Codec<T> serializer;
    final boolean copyOnDeath;

    private AttachmentType(Builder<T> builder) {
        this.defaultValueSupplier = builder.defaultValueSupplier;
        this.serializer = builder.serializer;
        this.copyOnDeath = builder.copyOnDeath;
    }

    public static <T> Builder<T> builder(Supplier<T> defaultValueSupplier) { return new Builder<>(defaultValueSupplier); }

    public static class Builder<T> {
        private final Supplier<T> defaultValueSupplier;
        private Codec<T> serializer;
        private boolean copyOnDeath;

        private Builder(Supplier<T> defaultValueSupplier) { this.defaultValueSupplier = defaultValueSupplier; }
        public Builder<T> serialize(Codec<T> codec) { this.serializer = codec; return this; }

        public Builder<T> copyOnDeath() { this.copyOnDeath = true; return this; }

        public AttachmentType<T> build() { return new AttachmentType<>(this); }
    }
}
