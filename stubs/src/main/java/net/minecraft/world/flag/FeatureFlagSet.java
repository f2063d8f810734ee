// Stand-in for Minecraft's FeatureFlagSet: not the real class; no flag is kept.
package net.minecraft.world.flag;

public class FeatureFlagSet {
}
