// Stand-in for the game's SoundManager (not the real game): reports each sound it is asked to play.
package net.minecraft.client.sounds;

import java.io.PrintStream;

import net.minecraft.client.resources.sounds.SimpleSoundInstance;

public class SoundManager {
    private final PrintStream out;

    public SoundManager(PrintStream out) {
        this.out = out;
    }

    public void play(SimpleSoundInstance sound) {
        out.printf("sound %s pitch %.1f%n", sound.sound().location(), sound.pitch());
    }
}
