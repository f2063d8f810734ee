// Stand-in for DFU's Codec: not the real library; a codec writes and reads its value under a key of a CompoundTag.
package com.mojang.serialization;

import net.minecraft.nbt.CompoundTag;

public final class Codec<A> {
    public static final Codec<Integer> INT = new Codec<>(CompoundTag::putInt, CompoundTag::getInt);
    public static final Codec<Boolean> BOOL = new Codec<>(CompoundTag::putBoolean, CompoundTag::getBoolean);

    public interface Writer<A> { void write(CompoundTag tag, String key, A value); }
    public interface Reader<A> { A read(CompoundTag tag, String key); }

    private final Writer<A> writer;
    private final Reader<A> reader;

    private Codec(Writer<A> writer, Reader<A> reader) { this.writer = writer; this.reader = reader; }
    public void write(CompoundTag tag, String key, A value) { writer.write(tag, key, value); }
    public A read(CompoundTag tag, String key) { return reader.read(tag, key); }
}
