// Stand-in for Minecraft's SoundManager: not the real class; it lists what was played.
package net.minecraft.client.sounds;

import java.util.*;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;

public class SoundManager {
    public final List<String> played = new ArrayList<>();

    public void play(SimpleSoundInstance sound) { played.add(sound.getLocation().toString()); }
}
