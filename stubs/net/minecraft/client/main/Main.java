// Stand-in for the game's main class (not the real game): starts the mods as Fabric Loader does, then
// runs the game loop on typed lines (listed in the README), 20 ticks a second.
package net.minecraft.client.main;

import com.mojang.brigadier.CommandDispatcher;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;

public final class Main {
    private Main() {}

    public static void run(String[] args, InputStream input, PrintStream out) throws IOException, InterruptedException {
        int gameDir = List.of(args).indexOf("--gameDir");
        FabricLoader loader = FabricLoader.getInstance();
        // Without --gameDir this uses run, whereas the game defaults to the working directory.
        loader.setGameDir(Path.of(gameDir >= 0 ? args[gameDir + 1] : "run"));
        Minecraft minecraft = new Minecraft(out);
        for (ClientModInitializer mod : loader.getEntrypoints("client", ClientModInitializer.class)) {
            mod.onInitializeClient();
        }
        CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();
        // Passes null for the command build context, which Fabric API fills in when the game
        // registers client commands.
        ClientCommandRegistrationCallback.EVENT.invoker().register(dispatcher, null);
        for (KeyMapping key : KeyMapping.ALL) out.println("key " + key);

        BufferedReader reader = new BufferedReader(new InputStreamReader(input, StandardCharsets.UTF_8));
        for (String line; (line = reader.readLine()) != null && !line.trim().equals("quit"); ) {
            String[] word = line.trim().split("\\s+");
            String rest = line.trim().substring(word[0].length()).trim();
            Screen screen = minecraft.gui.screen();
            try {
                switch (word[0]) {
                    case "" -> { }
                    case "join" -> minecraft.player = new Player();
                    case "leave" -> minecraft.player = null;
                    case "press", "release" -> KeyMapping.set(Integer.parseInt(word[1]), word[0].equals("press"));
                    case "middle" -> minecraft.mouseHandler.middlePressed = word[1].equals("down");
                    case "scroll" -> minecraft.mouseHandler.onScroll(0L, 0.0, Double.parseDouble(word[1]));
                    case "hand" -> {
                        ItemStack stack = word[2].equals("spyglass") ? new ItemStack(Items.SPYGLASS) : ItemStack.EMPTY;
                        if (word[1].equals("main")) minecraft.player.mainHand = stack;
                        else minecraft.player.offhand = stack;
                    }
                    // Runs with a null command source, whereas the game passes the client's
                    // command source.
                    case "chat" -> dispatcher.execute(rest.replaceFirst("^/", ""), null);
                    case "tick" -> {
                        for (int i = word.length > 1 ? Integer.parseInt(word[1]) : 1; i > 0; i--) {
                            minecraft.tick();
                            // One frame is drawn per tick, always at partial tick 1.0, whereas the
                            // game draws frames between ticks at fractional partial ticks.
                            out.println(minecraft.render(1.0f));
                            Thread.sleep(50);
                        }
                    }
                    case "click" -> {
                        for (AbstractWidget widget : screen.widgets) {
                            if (widget instanceof Button button && widget.getMessage().getString().startsWith(rest)) {
                                button.onPress();
                                break;
                            }
                        }
                    }
                    case "slide" -> {
                        for (AbstractWidget widget : screen.widgets) {
                            if (widget instanceof AbstractSliderButton slider) slider.setValue(Double.parseDouble(rest));
                        }
                    }
                    case "esc" -> screen.onClose();
                    case "mods" -> {
                        Screen mods = new Screen(Component.literal("Mods")) { };
                        minecraft.gui.setScreen(mods);
                        // Each config screen replaces the previous one, so only the last
                        // entrypoint's screen stays open; Mod Menu instead lists the mods and
                        // opens a config screen on request.
                        for (ModMenuApi api : loader.getEntrypoints("modmenu", ModMenuApi.class)) {
                            minecraft.gui.setScreen(api.getModConfigScreenFactory().create(mods));
                        }
                    }
                    default -> out.println("unknown line: " + line);
                }
            } catch (RuntimeException e) {
                out.println("error: " + e);
            }
        }
    }
}
