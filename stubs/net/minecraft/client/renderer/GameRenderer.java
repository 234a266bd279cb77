// Stand-in for the game's GameRenderer (not the real game): the field of view of the world (the
// FOV setting, 70) and of the held item (70).
package net.minecraft.client.renderer;

import net.minecraft.client.Camera;

public class GameRenderer {
    public float getFov(Camera camera, float partialTick, boolean useFovSetting) {
        return 70.0f;
    }
}
