// Stand-in for NeoForge's AttachmentHolder: not the real class; serialized attachments are keyed by their registry name.
package net.neoforged.neoforge.attachment;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.nbt.CompoundTag;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/**
 * Attachments sit in a plain map, and copyAttachmentsOnDeath puts the original's own value objects
 * into this holder, so both holders share them, whereas NeoForge gives the new holder separate
 * copies.
 */
public abstract class AttachmentHolder {
    private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T getData(Supplier<AttachmentType<T>> type) {
        AttachmentType<T> attachment = type.get();
        return (T) attachments.computeIfAbsent(attachment, key -> attachment.defaultValueSupplier.get());
    }

    @SuppressWarnings("unchecked")
    public <T> T setData(Supplier<AttachmentType<T>> type, T value) { return (T) attachments.put(type.get(), value); }

    @SuppressWarnings("unchecked")
    public CompoundTag serializeAttachments() {
        CompoundTag tag = new CompoundTag();
        attachments.forEach((type, value) -> {
            if (type.serializer != null) ((AttachmentType<Object>) type).serializer.write(tag, NeoForgeRegistries.ATTACHMENT_TYPES.getKey(type).toString(), value);
        });
        return tag;
    }

    public void deserializeAttachments(CompoundTag tag) {
        NeoForgeRegistries.ATTACHMENT_TYPES.holders().forEach(holder -> {
            String id = holder.key().location().toString();
            if (holder.value().serializer != null && tag.contains(id)) attachments.put(holder.value(), holder.value().serializer.read(tag, id));
        });
    }

    public void copyAttachmentsOnDeath(AttachmentHolder original) {
        original.attachments.forEach((type, value) -> {
            if (type.copyOnDeath) attachments.put(type, value);
        });
    }
}
