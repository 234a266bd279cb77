package com.lorletia.truezoom;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.loader.impl.Launcher;

/**
 * Runs the mod in the stand-in game through the launcher, as the start command does: typed lines
 * in, printed lines out.
 */
final class Game {
    private Game() {}

    static List<String> run(Path gameDir, String... lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] input = String.join("\n", lines).getBytes(StandardCharsets.UTF_8);
        Launcher.run(new String[] {"--gameDir", gameDir.toString()}, new ByteArrayInputStream(input),
                new PrintStream(out, true, StandardCharsets.UTF_8));
        return out.toString(StandardCharsets.UTF_8).lines().toList();
    }

    /** Writes the config file first, then runs the game. */
    static List<String> runWith(Path gameDir, String config, String... lines) throws Exception {
        writeConfig(gameDir, config);
        return run(gameDir, lines);
    }

    static void writeConfig(Path gameDir, String config) throws IOException {
        Files.createDirectories(gameDir.resolve("config"));
        Files.writeString(gameDir.resolve("config/truezoom.json"), config);
    }

    static String config(Path gameDir) throws IOException {
        return Files.readString(gameDir.resolve("config/truezoom.json"));
    }

    static String last(List<String> out) {
        return out.get(out.size() - 1);
    }
}
