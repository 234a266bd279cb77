package com.lorletia.truezoom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.impl.Launcher;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each job through the start: typed lines in, printed lines out. */
class JobsTest {
    static final String USE = "sound minecraft:item.spyglass.use pitch 1.1";
    static final String STOP = "sound minecraft:item.spyglass.stop_using pitch 0.9";
    static final String PLAIN = "fov 70.00 hand 70.00 | hud: crosshair, hotbar slot 0";
    static final String ZOOMED = zoomed(4);
    static final String SETTINGS = "screen TrueZoom Settings: [Mod Enabled: ON], [Toggle Mode: OFF]";

    @TempDir Path dir;

    static String zoomed(int level) {
        return String.format("fov %.2f hand 70.00 | hud: crosshair, hotbar slot 0, \"%dx\" at 207,130 color FFD8D8D8",
                70.0 / level, level);
    }

    /** Writes the config (single quotes for double) unless null, runs the game, returns what it printed. */
    List<String> run(String config, String... lines) throws Exception {
        Path file = dir.resolve("config/truezoom.json");
        if (config != null) {
            Files.createDirectories(file.getParent());
            Files.writeString(file, config.replace('\'', '"'));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Launcher.run(new String[] {"--gameDir", dir.toString()},
                new ByteArrayInputStream(String.join("\n", lines).getBytes(StandardCharsets.UTF_8)),
                new PrintStream(out, true, StandardCharsets.UTF_8));
        return out.toString(StandardCharsets.UTF_8).lines().toList();
    }

    /** Without Smooth Camera, so the FOV snaps. */
    List<String> snap(String settings, String... lines) throws Exception {
        return run("{'smoothCamera':false" + settings + "}", lines);
    }

    /** The printed lines after the key list, each repeat of the line before dropped. */
    static List<String> changes(List<String> out) {
        List<String> changes = new ArrayList<>();
        for (String line : out.subList(2, out.size())) {
            if (changes.isEmpty() || !changes.get(changes.size() - 1).equals(line)) changes.add(line);
        }
        return changes;
    }

    String configFile() throws Exception {
        return Files.readString(dir.resolve("config/truezoom.json"));
    }

    @Test
    void startRegistersKeysCommandAndTickHandler() throws Exception {
        List<String> out = run(null, "chat /zoom", "tick");
        assertEquals(List.of("key Zoom (key 6) in TrueZoom", "key Creator Zoom (key 25) in TrueZoom"), out.subList(0, 2));
        assertTrue(out.get(2).startsWith("no world | " + SETTINGS), out.get(2));
    }

    @Test
    void holdZoomDividesTheFovUntilRelease() throws Exception {
        assertEquals(List.of(USE, ZOOMED, STOP, PLAIN), changes(snap("", "join", "press 6", "tick", "release 6", "tick")));
    }

    @Test
    void toggleModeLocksZoomAndTheTogglesClearEachOther() throws Exception {
        List<String> out = snap(",'toggleMode':true", "join",
                "press 6", "tick", "release 6", "tick 3", "press 25", "tick", "release 25", "tick 3",
                "press 6", "tick", "release 6", "tick 3", "press 6", "tick");
        assertEquals(List.of(USE, ZOOMED, "fov 17.50 hand 70.00 | hud: nothing", ZOOMED, STOP, PLAIN), changes(out));
    }

    @Test
    void creatorZoomIgnoresSpyglassOnlyAndGlidesSlowly() throws Exception {
        List<String> out = run("{'spyglassOnly':true,'hideHud':false}", "join", "press 25", "tick 13");
        assertEquals(USE, out.get(2));
        assertFalse(out.get(6).startsWith("fov 17.50"), out.get(6));
        assertEquals(ZOOMED, out.get(out.size() - 1));
    }

    @Test
    void hideHudDrawsNothingDuringCreatorZoom() throws Exception {
        assertEquals("fov 17.50 hand 70.00 | hud: nothing", snap("", "join", "press 25", "tick").get(3));
    }

    @Test
    void scrollChangesTheLevelAndLeavesZoomAtTwo() throws Exception {
        List<String> out = snap(",'zoomLevel':3", "join", "press 6", "tick", "scroll 1", "tick",
                "scroll -1", "scroll -1", "scroll -1", "tick", "scroll 1", "tick", "release 6", "tick", "scroll 1", "tick");
        assertEquals(List.of(USE, zoomed(3), zoomed(4), STOP, PLAIN, USE, zoomed(3), STOP, PLAIN,
                "fov 70.00 hand 70.00 | hud: crosshair, hotbar slot 8"), changes(out));
    }

    @Test
    void middleClickResetsTheLevelAndLeavesZoom() throws Exception {
        List<String> out = snap(",'zoomLevel':6", "join", "press 6", "tick", "middle down", "tick",
                "middle up", "release 6", "tick", "press 6", "tick");
        assertEquals(List.of(USE, zoomed(6), STOP, PLAIN, USE, ZOOMED), changes(out));
    }

    @Test
    void smoothCameraEasesTheFov() throws Exception {
        List<String> out = run(null, "join", "press 6", "tick 4");
        assertTrue(out.get(3).startsWith("fov 70.00") && !out.get(4).startsWith("fov 70.00"), out.get(4));
        assertFalse(out.get(4).startsWith("fov 17.50"), out.get(4));
        assertEquals(ZOOMED, out.get(6));
    }

    @Test
    void soundsOffPlaysNothing() throws Exception {
        assertEquals(List.of(ZOOMED, PLAIN), changes(snap(",'sounds':false", "join", "press 6", "tick", "release 6", "tick")));
    }

    @Test
    void spyglassOnlyNeedsASpyglassInEitherHand() throws Exception {
        List<String> out = snap(",'spyglassOnly':true", "join", "press 6", "tick", "hand off spyglass", "tick",
                "hand off empty", "tick", "hand main spyglass", "tick");
        assertEquals(List.of(PLAIN, USE, ZOOMED, STOP, PLAIN, USE, ZOOMED), changes(out));
    }

    @Test
    void affectHandsZoomsTheHeldItem() throws Exception {
        assertTrue(snap(",'affectHands':true", "join", "press 6", "tick").get(3).startsWith("fov 17.50 hand 17.50"));
    }

    @Test
    void levelHudOffDrawsNoTag() throws Exception {
        assertEquals("fov 17.50 hand 70.00 | hud: crosshair, hotbar slot 0",
                snap(",'levelHud':false", "join", "press 6", "tick").get(3));
    }

    @Test
    void modDisabledZoomsOnNoKey() throws Exception {
        assertEquals(List.of(PLAIN), changes(snap(",'enabled':false", "join", "press 6", "press 25", "tick")));
    }

    @Test
    void leavingClearsTheToggleAndAKeyHeldWhileJoiningIsNoPress() throws Exception {
        List<String> out = snap(",'toggleMode':true", "join", "press 6", "tick", "release 6", "leave", "tick",
                "press 6", "tick", "join", "tick");
        assertEquals(List.of(USE, ZOOMED, "no world", PLAIN), changes(out));
    }

    @Test
    void zoomCommandOpensSettingsOverTheOpenScreen() throws Exception {
        List<String> out = run(null, "mods", "esc", "chat /zoom", "tick", "click Done", "tick");
        assertTrue(out.get(2).startsWith("no world | " + SETTINGS), out.get(2));
        assertEquals("no world | screen Mods: ", out.get(3));
    }

    @Test
    void modMenuOpensSettingsAndDoneAndEscapeReturnThere() throws Exception {
        List<String> out = run(null, "mods", "tick", "click Done", "tick", "mods", "esc", "tick");
        assertTrue(out.get(2).startsWith("no world | " + SETTINGS), out.get(2));
        assertEquals(List.of("no world | screen Mods: ", "no world | screen Mods: "), out.subList(3, 5));
    }

    @Test
    void settingsScreenFlipsTogglesSlidesAndResets() throws Exception {
        List<String> out = run(null, "chat /zoom", "tick", "click Toggle", "click Sounds", "slide 0.5", "tick",
                "click Reset", "tick", "click Toggle", "click Done");
        assertTrue(out.get(3).contains("[Toggle Mode: ON]") && out.get(3).contains("[Zoom Level: 26x]")
                && out.get(3).contains("[Sounds: OFF]"), out.get(3));
        assertEquals(out.get(2), out.get(4));
        assertTrue(configFile().contains("\"toggleMode\": true"), configFile());
    }

    @Test
    void configFileIsCreatedMigratedAndClamped() throws Exception {
        run(null, "join", "tick");
        assertTrue(configFile().contains("\"zoomLevel\": 4") && configFile().contains("\"spyglassOnly\": false"));
        assertEquals(zoomed(2), snap(",'zoomLevel':1", "join", "press 6", "tick").get(3));
        assertTrue(configFile().contains("\"levelHud\": true"), configFile());
    }

    @Test
    void configThatIsNotAnObjectGivesDefaultsAndStays() throws Exception {
        assertEquals(ZOOMED, run("[7]", "join", "press 6", "tick 4").get(6));
        assertEquals("[7]", configFile());
    }

    @Test
    void aSecondWriteWithinASecondWaitsForCloseOrReset() throws Exception {
        run(null, "chat /zoom", "tick", "click Sounds");
        assertTrue(configFile().contains("\"sounds\": true"));
        run(null, "chat /zoom", "tick", "click Sounds", "click Toggle", "esc");
        assertTrue(configFile().contains("\"toggleMode\": true"));
        run(null, "chat /zoom", "tick", "click Sounds", "click Reset");
        assertTrue(configFile().contains("\"toggleMode\": false"));
    }
}
