package com.lorletia.truezoom.zoom;

import com.lorletia.truezoom.config.Config;
import com.lorletia.truezoom.config.ConfigLimits;

import net.minecraft.util.Mth;

/**
 * Tracks the desired vs current zoom divisor, along with the hold and toggle state of the
 * primary and Creator zoom keys.
 */
public final class ZoomState {

    /**
     * Both values are kept so the divisor can be interpolated between ticks by
     * getCurrentDivisor(tickDelta).
     */
    private static double currentDivisor = 1.0;
    private static double prevDivisor = 1.0;

    private static boolean toggled = false;

    // Creator zoom has its own toggle and hold flags.
    private static boolean creatorToggled = false;
    private static boolean creatorHeld = false;

    private static boolean primaryHeld = false;
    private static boolean spyglassHeld = false;

    // Set when zoom is exited in hold mode (scrolling below the minimum level or resetting the level).
    // The flag holds until the zoom keys are released.
    private static boolean scrollExited = false;

    // 150ms debounce between toggle flips.
    private static long lastFlipAt = 0;
    private static long lastCreatorFlipAt = 0;

    private ZoomState() {}

    /**
     * True if any zoom should currently be applied.
     */
    public static boolean isZooming() {
        if (!Config.isEnabled()) return false;
        // The exit flag suppresses all zoom, including Creator zoom, while the keys are still
        // held.
        if (scrollExited) return false;
        // Creator zoom takes priority and ignores the spyglass requirement.
        if (isCreatorZooming()) return true;
        if (Config.isSpyglassOnly() && !spyglassHeld) return false;
        // isPrimaryHeld is false in toggle mode, so there only the toggle counts. In hold mode a
        // leftover toggle still keeps zoom on.
        return isPrimaryHeld() || toggled;
    }

    /**
     * True if the Creator zoom path should be active.
     */
    public static boolean isCreatorZooming() {
        if (!Config.isEnabled()) return false;
        if (scrollExited) return false;
        // The Creator hold works in both modes, unlike the primary key. Its toggle only counts in
        // toggle mode.
        return creatorHeld || (Config.isToggleMode() && creatorToggled);
    }

    public static void setPrimaryHeld(boolean held) {
        primaryHeld = held;
    }

    public static void setCreatorHeld(boolean held) {
        creatorHeld = held;
    }

    public static void setSpyglassHeld(boolean held) {
        spyglassHeld = held;
    }

    public static void flipToggled() {
        long now = System.currentTimeMillis();
        // The first flip always passes, because lastFlipAt starts at 0.
        if (now - lastFlipAt < ConfigLimits.FLIP_DEBOUNCE_MS) return;
        lastFlipAt = now;
        toggled = !toggled;
        creatorToggled = false; // Only one zoom mode can be toggled at a time
    }

    /**
     * Mirror of {@link #flipToggled()} for the Creator Mode key; also clears the primary toggle.
     */
    public static void flipCreatorToggled() {
        long now = System.currentTimeMillis();
        if (now - lastCreatorFlipAt < ConfigLimits.FLIP_DEBOUNCE_MS) return;
        lastCreatorFlipAt = now;
        creatorToggled = !creatorToggled;
        toggled = false;
    }

    public static boolean isScrollExited() {
        return scrollExited;
    }

    public static void resetToggle() {
        toggled = false;
        creatorToggled = false;
        scrollExited = false;
        creatorHeld = false;
        primaryHeld = false;
        currentDivisor = 1.0;
        prevDivisor = 1.0;
        // Clearing animStart makes the next animation start fresh from 1.0 rather than from stale
        // timing.
        animFrom = 1.0;
        animStart = 0;
        lastTarget = 1.0;
    }

    public static double getTargetDivisor() {
        return clamp(Config.getZoomLevel());
    }

    public static double getCurrentDivisor() {
        return currentDivisor;
    }


    public static double getCurrentDivisor(float tickDelta) {
        return Mth.lerp(tickDelta, prevDivisor, currentDivisor);
    }

    public static void scroll(double amount) {
        int current = Config.getZoomLevel();

        // Scrolling out at the minimum level leaves zoom instead of clamping.
        if (amount < 0 && current <= ConfigLimits.ZOOM_MIN) {
            exitZoom();
            return;
        }

        // Any other scroll cancels an earlier exit, so zoom resumes while the key is still down.
        scrollExited = false;

        // Multiplicative +/-15% per notch, forced to change by at least one in each
        // direction so small levels always respond to a scroll.
        int next;
        if (amount > 0) {
            // 10 × 1.15 = 11.5 rounds to 12. 3 × 1.15 = 3.45 rounds back to 3, so it is forced to
            // 4. Going down, 3 / 1.15 ≈ 2.6 rounds to 3 and is forced to 2.
            next = (int) Math.round(current * ConfigLimits.SCROLL_FACTOR);
            if (next <= current) next = current + 1;
        } else {
            next = (int) Math.round(current / ConfigLimits.SCROLL_FACTOR);
            if (next >= current) next = current - 1;
        }

        if (next < ConfigLimits.ZOOM_MIN) next = ConfigLimits.ZOOM_MIN;
        if (next > ConfigLimits.ZOOM_MAX) next = ConfigLimits.ZOOM_MAX;
        // At 50, scrolling in yields 58, which clamps to 50 and changes nothing, so nothing is
        // stored.
        if (next == current) return;

        Config.setZoomLevel(next);
    }

    /**
     * Snaps the zoom level back to default and fully exits zoom.
     */
    public static void resetLevel() {
        Config.setZoomLevel(ConfigLimits.DEFAULT_ZOOM);
        exitZoom();
    }

    /**
     * Exits zoom entirely. In toggle mode this just flips the toggle off. In hold mode the key is still physically down so
     * we flag scrollExited - tick() keeps rendering at 1x until the key is released.
     */
    private static void exitZoom() {
        if (Config.isToggleMode()) {
            toggled = false;
            creatorToggled = false;
        } else {
            scrollExited = true;
        }
    }

    // Smooth-camera animation state. Start and target are animated in log space so the zoom
    // feels consistent regardless of which level is being animated. animStart stamps when the
    // current animation began; animFrom lets us interrupt mid-animation without a pop.
    // animStart=0 means "no animation in progress" (used on first frame and after reset).
    private static double animFrom = 1.0;
    private static long animStart = 0;
    private static double lastTarget = 1.0;

    public static void tick() {
        // Clear the exit flag once the zoom keys are released.
        if (scrollExited && !primaryHeld && !creatorHeld) {
            scrollExited = false;
        }

        // Captured before any update, so the lerp spans this tick's change.
        prevDivisor = currentDivisor;
        double target = isZooming() ? getTargetDivisor() : 1.0;

        // Without smooth camera the divisor snaps straight to the target.
        if (!Config.isSmoothCamera()) {
            currentDivisor = target;
            lastTarget = target;
            return;
        }

        // Creator zoom animates more slowly; both use the same ease-out curve.
        long durationMs = isCreatorZooming() ? ConfigLimits.ANIM_MS_CREATOR : ConfigLimits.ANIM_MS_NORMAL;
        long now = System.currentTimeMillis();

        // Restarting from the current divisor lets a new target interrupt an animation without a
        // jump.
        if (target != lastTarget) {
            animFrom = currentDivisor;
            animStart = now;
            lastTarget = target;
        }

        // animStart==0 means no animation has been kicked off yet (first frame after init or reset).
        double progress = (animStart == 0) ? 1.0 : Math.min(1.0, (double) (now - animStart) / durationMs);

        if (progress >= 1.0) {
            currentDivisor = target;
        } else {
            // In log space, going from 1 to 4 passes 2 at the eased halfway point, not 2.5. This
            // needs both ends to be positive, which the 0.5 lower clamp guarantees for the target.
            double logFrom = Math.log(animFrom);
            double logTo = Math.log(target);
            double easedProgress = easeOutCubic(progress);
            currentDivisor = Math.exp(logFrom + (logTo - logFrom) * easedProgress);
        }
    }

    /**
     * Cubic ease-out: fast start, smooth deceleration into the target. Gives a natural feel without
     * the overshoot that springs or bounces produce.
     */
    private static double easeOutCubic(double t) {
        return 1.0 - Math.pow(1.0 - t, 3);
    }

    private static boolean isPrimaryHeld() {
        return !Config.isToggleMode() && primaryHeld;
    }

    private static double clamp(double value) {
        if (value < ConfigLimits.MIN_DIVISOR) return ConfigLimits.MIN_DIVISOR;
        if (value > ConfigLimits.MAX_DIVISOR) return ConfigLimits.MAX_DIVISOR;
        return value;
    }
}
