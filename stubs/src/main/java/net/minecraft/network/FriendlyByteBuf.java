// Stand-in for Minecraft's FriendlyByteBuf: not the real class; the bytes are a netty ByteBuf.
package net.minecraft.network;

import io.netty.buffer.*;
import java.io.*;
import java.util.UUID;
import net.minecraft.nbt.*;

@SuppressWarnings("deprecation")
public class FriendlyByteBuf extends DuplicatedByteBuf {
    public FriendlyByteBuf(ByteBuf source) { super(source); }

    public FriendlyByteBuf writeUUID(UUID id) {
        writeLong(id.getMostSignificantBits());
        writeLong(id.getLeastSignificantBits());
        return this;
    }

    public UUID readUUID() { return new UUID(readLong(), readLong()); }

    public FriendlyByteBuf writeNbt(CompoundTag tag) {
        try {
            NbtIo.write(tag, new ByteBufOutputStream(this));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    /**
     * Any root other than a compound throws here, where Minecraft's readNbt gives null for an end
     * tag.
     */
    public CompoundTag readNbt() {
        try {
            return NbtIo.read(new ByteBufInputStream(this));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
