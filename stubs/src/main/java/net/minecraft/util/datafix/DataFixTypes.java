// Stand-in for Minecraft's DataFixTypes: not the real class; no data is upgraded.
package net.minecraft.util.datafix;

public enum DataFixTypes {
    SAVED_DATA_COMMAND_STORAGE
}
