/*
 * Shared constants. The DEFAULT_ values feed both ConfigData's field initializers and reset, so
 * one edit changes both.
 */
package com.lorletia.truezoom.config;

public class ConfigLimits {
    private ConfigLimits() {}

    /**
     * setZoomLevel clamps to this range, and DEFAULT_ZOOM must sit inside it.
     */
    public static final int ZOOM_MIN = 2;
    public static final int ZOOM_MAX = 50;
    public static final int DEFAULT_ZOOM = 4;

    public static final boolean DEFAULT_ENABLED = true;
    public static final boolean DEFAULT_TOGGLE_MODE = false;
    public static final boolean DEFAULT_SMOOTH_CAMERA = true;
    public static final boolean DEFAULT_HIDE_HUD = true;
    public static final boolean DEFAULT_AFFECT_HANDS = false;
    public static final boolean DEFAULT_SOUNDS = true;
    public static final boolean DEFAULT_LEVEL_HUD = true;
    public static final boolean DEFAULT_SPYGLASS_ONLY = false;

    public static final double MIN_DIVISOR = 0.5;
    public static final double MAX_DIVISOR = 500.0;
    public static final float CULLING_FLOOR = 5.0f;
    public static final double SCROLL_FACTOR = 1.15;
    public static final double SENSITIVITY_CAP = 10.0;

    public static final long ANIM_MS_NORMAL = 150L;
    public static final long ANIM_MS_CREATOR = 600L;
    public static final long FLIP_DEBOUNCE_MS = 150L;
    /**
     * ConfigManager.save skips any write that comes less than this many milliseconds after the
     * last one.
     */
    public static final long SAVE_THROTTLE_MS = 1000L;

    /**
     * Pitches of the sounds that Client plays on zooming in and zooming out.
     */
    public static final float SOUND_PITCH_IN = 1.1f;
    public static final float SOUND_PITCH_OUT = 0.9f;

    public static final int ZOOM_TAG_Y_OFFSET = 10;
    public static final int ZOOM_TAG_COLOR = 0xFFD8D8D8;
}
