// Stand-in for Minecraft's NbtIo: not the real class; writes the NBT binary form of the values CompoundTag holds.
package net.minecraft.nbt;

import java.io.*;
import java.nio.file.*;
import java.util.Map;
import java.util.zip.*;

/**
 * Writes and reads gzip or plain NBT, but only for byte, int, string, list and compound values,
 * fewer types than Minecraft's NbtIo handles.
 */
public class NbtIo {
    public static void writeCompressed(CompoundTag tag, Path path) throws IOException {
        Files.createDirectories(path.getParent());
        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new GZIPOutputStream(Files.newOutputStream(path))))) {
            write(tag, out);
        }
    }

    /**
     * The accounter is ignored, so no size limit applies, unlike Minecraft, which stops reading
     * past its quota.
     */
    public static CompoundTag readCompressed(Path path, NbtAccounter accounter) throws IOException {
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new GZIPInputStream(Files.newInputStream(path))))) {
            return read(in);
        }
    }

    public static void write(CompoundTag tag, DataOutput out) throws IOException {
        out.writeByte(10);
        out.writeUTF("");
        writeValue(tag, out);
    }

    public static CompoundTag read(DataInput in) throws IOException {
        if (in.readByte() != 10) throw new IOException("Root tag must be a named compound tag");
        in.readUTF();
        return (CompoundTag) readValue(10, in);
    }

    private static int typeOf(Object value) {
        if (value instanceof Byte) return 1;
        if (value instanceof Integer) return 3;
        if (value instanceof String) return 8;
        if (value instanceof ListTag) return 9;
        if (value instanceof CompoundTag) return 10;
        throw new IllegalArgumentException("No NBT type for " + value);
    }

    private static void writeValue(Object value, DataOutput out) throws IOException {
        if (value instanceof Byte b) out.writeByte(b);
        else if (value instanceof Integer i) out.writeInt(i);
        else if (value instanceof String s) out.writeUTF(s);
        else if (value instanceof ListTag list) {
            out.writeByte(list.isEmpty() ? 0 : typeOf(list.get(0)));
            out.writeInt(list.size());
            for (Tag element : list) writeValue(element, out);
        } else {
            for (Map.Entry<String, Object> entry : ((CompoundTag) value).values.entrySet()) {
                out.writeByte(typeOf(entry.getValue()));
                out.writeUTF(entry.getKey());
                writeValue(entry.getValue(), out);
            }
            out.writeByte(0);
        }
    }

    private static Object readValue(int type, DataInput in) throws IOException {
        if (type == 1) return in.readByte();
        if (type == 3) return in.readInt();
        if (type == 8) return in.readUTF();
        if (type == 9) {
            int elementType = in.readByte();
            ListTag list = new ListTag();
            for (int i = in.readInt(); i > 0; i--) list.add((Tag) readValue(elementType, in));
            return list;
        }
        if (type != 10) throw new IOException("Unknown NBT type " + type);
        CompoundTag tag = new CompoundTag();
        for (int t = in.readByte(); t != 0; t = in.readByte()) {
            String key = in.readUTF();
            tag.values.put(key, readValue(t, in));
        }
        return tag;
    }
}
