// Stand-in for the game's GuiGraphicsExtractor (not the real game): records what is drawn as text,
// on a GUI-scaled window of 427 x 240.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public class GuiGraphicsExtractor {
    public static final int WIDTH = 427;
    public static final int HEIGHT = 240;
    public final List<String> drawn = new ArrayList<>();

    public int guiWidth() {
        return WIDTH;
    }

    public int guiHeight() {
        return HEIGHT;
    }

    public void text(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        drawn.add(String.format("\"%s\" at %d,%d color %08X", text.getString(), x, y, color));
    }
}
