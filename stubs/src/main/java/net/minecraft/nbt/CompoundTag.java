// Stand-in for Minecraft's CompoundTag: not the real class.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag implements Tag {
    final Map<String, Object> values = new LinkedHashMap<>();

    public boolean contains(String key) { return values.containsKey(key); }
    public void put(String key, Tag tag) { values.put(key, tag); }
    public void putInt(String key, int value) { values.put(key, value); }
    public void putBoolean(String key, boolean value) { values.put(key, (byte) (value ? 1 : 0)); }
    public void putString(String key, String value) { values.put(key, value); }

    public int getInt(String key) { return values.get(key) instanceof Integer value ? value : 0; }
    public boolean getBoolean(String key) { return values.get(key) instanceof Byte value && value != 0; }
    public String getString(String key) { return values.get(key) instanceof String value ? value : ""; }
    public CompoundTag getCompound(String key) { return values.get(key) instanceof CompoundTag tag ? tag : new CompoundTag(); }
    /**
     * The type is ignored here; Minecraft's gives an empty list when the element type differs.
     */
    public ListTag getList(String key, int type) { return values.get(key) instanceof ListTag tag ? tag : new ListTag(); }
}
