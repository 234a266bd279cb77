// Stand-in for the game's Mth (not the real game).
package net.minecraft.util;

public final class Mth {
    private Mth() {}

    public static double lerp(double delta, double start, double end) {
        return start + delta * (end - start);
    }
}
