// Stand-in for the game's Gui (not the real game): the open screen and the HUD, which draws the
// crosshair and the selected hotbar slot.
package net.minecraft.client.gui;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

public class Gui {
    private Screen screen;

    public Screen screen() {
        return screen;
    }

    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) screen.init(GuiGraphicsExtractor.WIDTH, GuiGraphicsExtractor.HEIGHT);
    }

    public void extractRenderState(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {
        graphics.drawn.add("crosshair");
        graphics.drawn.add("hotbar slot " + Minecraft.getInstance().player.selectedSlot);
    }
}
