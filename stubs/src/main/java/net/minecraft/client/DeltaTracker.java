// Stand-in for Minecraft's DeltaTracker: not the real class.
package net.minecraft.client;

public interface DeltaTracker {
    DeltaTracker ZERO = new DeltaTracker() {};
}
