// Stand-in for the Minecraft client (not the real game): what the mod reads, the tick that fires
// the end-of-tick event, and a frame that reports the FOV, the HUD and the open screen.
package net.minecraft.client;

import java.io.PrintStream;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
    private static Minecraft instance;
    public final Gui gui = new Gui();
    public final MouseHandler mouseHandler = new MouseHandler();
    public final GameRenderer gameRenderer = new GameRenderer();
    public final Font font = new Font();
    public Player player;
    private final SoundManager soundManager;

    public Minecraft(PrintStream out) {
        soundManager = new SoundManager(out);
        instance = this;
    }

    public static Minecraft getInstance() {
        return instance;
    }

    public SoundManager getSoundManager() {
        return soundManager;
    }

    public void tick() {
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    /**
     * Returns the frame as one line of text, whereas the game draws it to the window.
     */
    public String render(float partialTick) {
        String frame = "no world";
        if (player != null) {
            GuiGraphicsExtractor hud = new GuiGraphicsExtractor();
            gui.extractRenderState(hud, runsNormally -> partialTick);
            frame = String.format("fov %.2f hand %.2f | hud: %s", gameRenderer.getFov(new Camera(), partialTick, true),
                    gameRenderer.getFov(new Camera(), partialTick, false),
                    hud.drawn.isEmpty() ? "nothing" : String.join(", ", hud.drawn));
        }
        Screen screen = gui.screen();
        if (screen == null) return frame;
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        // The screen always gets the mouse at 0,0 in this stub, whereas the game passes the cursor
        // position.
        screen.extractRenderState(graphics, 0, 0, partialTick);
        return frame + " | screen " + screen.getTitle().getString() + ": " + String.join(", ", graphics.drawn);
    }
}
