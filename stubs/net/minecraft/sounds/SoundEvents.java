// Stand-in for the game's sound registry (not the real game): the sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public final class SoundEvents {
    public static final SoundEvent SPYGLASS_USE = new SoundEvent(Identifier.withDefaultNamespace("item.spyglass.use"));
    public static final SoundEvent SPYGLASS_STOP_USING =
            new SoundEvent(Identifier.withDefaultNamespace("item.spyglass.stop_using"));

    private SoundEvents() {}
}
