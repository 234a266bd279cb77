/*
 * Mutable holder of the nine settings, which Gson reads and writes field by field, with each field
 * name serving as its JSON key. The field initializers supply the value of any key absent from the
 * file. Every setter except setZoomLevel stores its value as given. save defers to ConfigManager's
 * throttled save.
 */
package com.lorletia.truezoom.config;

public class ConfigData implements ConfigProvider {
    private boolean enabled = ConfigLimits.DEFAULT_ENABLED;
    private boolean toggleMode = ConfigLimits.DEFAULT_TOGGLE_MODE;
    private int zoomLevel = ConfigLimits.DEFAULT_ZOOM;
    private boolean smoothCamera = ConfigLimits.DEFAULT_SMOOTH_CAMERA;
    private boolean hideHud = ConfigLimits.DEFAULT_HIDE_HUD;
    private boolean affectHands = ConfigLimits.DEFAULT_AFFECT_HANDS;
    private boolean sounds = ConfigLimits.DEFAULT_SOUNDS;
    private boolean levelHud = ConfigLimits.DEFAULT_LEVEL_HUD;
    private boolean spyglassOnly = ConfigLimits.DEFAULT_SPYGLASS_ONLY;

    @Override public boolean isEnabled() { return enabled; }
    @Override public boolean isToggleMode() { return toggleMode; }
    @Override public int getZoomLevel() { return zoomLevel; }
    @Override public boolean isSmoothCamera() { return smoothCamera; }
    @Override public boolean isHideHud() { return hideHud; }
    @Override public boolean isAffectHands() { return affectHands; }
    @Override public boolean isSounds() { return sounds; }
    @Override public boolean isLevelHud() { return levelHud; }
    @Override public boolean isSpyglassOnly() { return spyglassOnly; }

    @Override public void setEnabled(boolean value) { enabled = value; }
    @Override public void setToggleMode(boolean value) { toggleMode = value; }
    /**
     * Clamps the value to ZOOM_MIN to ZOOM_MAX: 1 becomes 2, 80 becomes 50, and 10 stays 10. Gson
     * fills the field directly, so loaded values are clamped only when ConfigManager calls this
     * setter.
     */
    @Override public void setZoomLevel(int value) {
        zoomLevel = Math.max(ConfigLimits.ZOOM_MIN, Math.min(ConfigLimits.ZOOM_MAX, value));
    }
    @Override public void setSmoothCamera(boolean value) { smoothCamera = value; }
    @Override public void setHideHud(boolean value) { hideHud = value; }
    @Override public void setAffectHands(boolean value) { affectHands = value; }
    @Override public void setSounds(boolean value) { sounds = value; }
    @Override public void setLevelHud(boolean value) { levelHud = value; }
    @Override public void setSpyglassOnly(boolean value) { spyglassOnly = value; }

    @Override
    public void reset() {
        enabled = ConfigLimits.DEFAULT_ENABLED;
        toggleMode = ConfigLimits.DEFAULT_TOGGLE_MODE;
        zoomLevel = ConfigLimits.DEFAULT_ZOOM;
        smoothCamera = ConfigLimits.DEFAULT_SMOOTH_CAMERA;
        hideHud = ConfigLimits.DEFAULT_HIDE_HUD;
        affectHands = ConfigLimits.DEFAULT_AFFECT_HANDS;
        sounds = ConfigLimits.DEFAULT_SOUNDS;
        levelHud = ConfigLimits.DEFAULT_LEVEL_HUD;
        spyglassOnly = ConfigLimits.DEFAULT_SPYGLASS_ONLY;
    }

    @Override public void save() { ConfigManager.save(); }
}
