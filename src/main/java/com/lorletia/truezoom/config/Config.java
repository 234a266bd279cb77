/*
 * Static front over the single ConfigData held by ConfigManager. The first call runs
 * ConfigManager's static loader, so get() sees the loaded data. Getters read through get() on each
 * call, so they follow whatever instance the last load() installed. Each setter writes the value
 * and then calls the throttled save, so a change made within 1000 ms of the previous write is kept
 * in memory but reaches the file only with a later save or saveNow.
 */
package com.lorletia.truezoom.config;

public class Config {
    private Config() {}

    public static ConfigProvider get() {
        return ConfigManager.getConfig();
    }

    public static void load() {
        ConfigManager.load();
    }

    public static void save() {
        ConfigManager.save();
    }

    public static void saveNow() {
        ConfigManager.saveNow();
    }

    public static boolean isEnabled() {
        return get().isEnabled();
    }

    public static boolean isToggleMode() {
        return get().isToggleMode();
    }

    public static int getZoomLevel() {
        return get().getZoomLevel();
    }

    public static boolean isSmoothCamera() {
        return get().isSmoothCamera();
    }

    public static boolean isHideHud() {
        return get().isHideHud();
    }

    public static boolean isAffectHands() {
        return get().isAffectHands();
    }

    public static boolean isSounds() {
        return get().isSounds();
    }

    public static boolean isLevelHud() {
        return get().isLevelHud();
    }

    public static boolean isSpyglassOnly() {
        return get().isSpyglassOnly();
    }

    public static void setEnabled(boolean value) {
        get().setEnabled(value);
        get().save();
    }

    public static void setToggleMode(boolean value) {
        get().setToggleMode(value);
        get().save();
    }

    public static void setZoomLevel(int value) {
        get().setZoomLevel(value);
        get().save();
    }

    public static void setSmoothCamera(boolean value) {
        get().setSmoothCamera(value);
        get().save();
    }

    public static void setHideHud(boolean value) {
        get().setHideHud(value);
        get().save();
    }

    public static void setAffectHands(boolean value) {
        get().setAffectHands(value);
        get().save();
    }

    public static void setSounds(boolean value) {
        get().setSounds(value);
        get().save();
    }

    public static void setLevelHud(boolean value) {
        get().setLevelHud(value);
        get().save();
    }

    public static void setSpyglassOnly(boolean value) {
        get().setSpyglassOnly(value);
        get().save();
    }

    /**
     * The reset goes through saveNow, skipping the throttle, so the defaults are on disk at once.
     */
    public static void reset() {
        get().reset();
        ConfigManager.saveNow();
    }
}
