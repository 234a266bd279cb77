/*
 * Owns the one ConfigData instance and persists it as pretty-printed JSON in truezoom.json, inside
 * the Fabric config directory. Loading runs when the class initializes, so the instance is set
 * before any getConfig call. A missing file, or a file lacking any of the listed keys, is filled
 * with defaults and written back. A read or parse failure logs the error and keeps defaults in
 * memory without touching the file.
 */
package com.lorletia.truezoom.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ConfigManager {
    private static final Logger LOGGER = LoggerFactory.getLogger("TrueZoom");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path CONFIG_PATH =
        FabricLoader.getInstance().getConfigDir().resolve("truezoom.json");

    private static ConfigData instance = null;
    /**
     * Starts at 0, so the first throttled save after startup always goes through.
     */
    private static long lastSaveAt = 0;

    static {
        load();
    }

    private ConfigManager() {}

    public static void load() {
        boolean migrated = false;
        if (Files.exists(CONFIG_PATH)) {
            try (Reader reader = Files.newBufferedReader(CONFIG_PATH)) {
                // A top-level value that is not an object throws here and falls to the catch, so
                // defaults are used and the file is left as it was.
                JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                // Rewrite the file when any of these keys is missing
                if (!json.has("toggleMode")
                        || !json.has("smoothCamera")
                        || !json.has("hideHud")
                        || !json.has("affectHands")
                        || !json.has("sounds")
                        || !json.has("levelHud")
                        || !json.has("spyglassOnly")) {
                    migrated = true;
                }
                instance = GSON.fromJson(json, ConfigData.class);
                if (instance == null) {
                    instance = new ConfigData();
                }
                // A stored level such as 100 becomes 50 in memory, but the file is rewritten only
                // when a key is missing.
                instance.setZoomLevel(instance.getZoomLevel());
            } catch (Exception e) {
                LOGGER.error("Failed to load config", e);
                instance = new ConfigData();
            }
        } else {
            instance = new ConfigData();
            migrated = true;
        }
        if (migrated) {
            // Because lastSaveAt is still 0 during class initialization, this save is not
            // throttled.
            save();
        }
    }

    public static void save() {
        long now = System.currentTimeMillis();
        // With a last write at 5000 ms, a call at 5600 ms is skipped and a call at 6000 ms writes.
        if (now - lastSaveAt < ConfigLimits.SAVE_THROTTLE_MS) {
            return;
        }
        saveNow();
    }

    public static void saveNow() {
        // The timestamp is set before the null check and the write, so a skipped or failed write
        // still restarts the throttle window.
        lastSaveAt = System.currentTimeMillis();
        if (instance == null) return;
        try {
            Files.createDirectories(CONFIG_PATH.getParent());
            try (Writer writer = Files.newBufferedWriter(CONFIG_PATH)) {
                GSON.toJson(instance, writer);
            }
        } catch (IOException e) {
            LOGGER.error("Failed to save config", e);
        }
    }

    public static ConfigData getConfig() {
        return instance;
    }
}
