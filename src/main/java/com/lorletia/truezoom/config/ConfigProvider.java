/*
 * Contract that ConfigData fulfils and Config.get returns: a getter and setter for each of the
 * nine settings, plus reset and save.
 */
package com.lorletia.truezoom.config;

public interface ConfigProvider {
    boolean isEnabled();
    boolean isToggleMode();
    int getZoomLevel();
    boolean isSmoothCamera();
    boolean isHideHud();
    boolean isAffectHands();
    boolean isSounds();
    boolean isLevelHud();
    boolean isSpyglassOnly();

    void setEnabled(boolean value);
    void setToggleMode(boolean value);
    void setZoomLevel(int value);
    void setSmoothCamera(boolean value);
    void setHideHud(boolean value);
    void setAffectHands(boolean value);
    void setSounds(boolean value);
    void setLevelHud(boolean value);
    void setSpyglassOnly(boolean value);

    void reset();
    void save();
}
