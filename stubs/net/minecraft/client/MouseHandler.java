// Stand-in for the game's MouseHandler (not the real game): the middle button and the wheel, which
// moves the hotbar slot when no screen is open.
package net.minecraft.client;

public class MouseHandler {
    public boolean middlePressed;

    public boolean isMiddlePressed() {
        return middlePressed;
    }

    public void onScroll(long window, double xOffset, double yOffset) {
        Minecraft minecraft = Minecraft.getInstance();
        if (minecraft.gui.screen() == null && minecraft.player != null && yOffset != 0) {
            minecraft.player.selectedSlot = Math.floorMod(minecraft.player.selectedSlot - (int) Math.signum(yOffset), 9);
        }
    }
}
