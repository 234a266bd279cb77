package com.lorletia.truezoom.zoom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lorletia.truezoom.config.Config;

import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ZoomStateTest {
    @TempDir static Path gameDir;

    @BeforeAll
    static void useTempGameDir() {
        FabricLoader.getInstance().setGameDir(gameDir);
    }

    /** Waits out the flip debounce of the test before. */
    @BeforeEach
    void holdModeZoomHeld() throws InterruptedException {
        Thread.sleep(150);
        Config.reset();
        ZoomState.resetToggle();
        ZoomState.setPrimaryHeld(true);
    }

    static int scrollFrom(int level, double amount) {
        Config.setZoomLevel(level);
        ZoomState.scroll(amount);
        return Config.getZoomLevel();
    }

    @Test
    void scrollStepsAreFifteenPercentAtLeastOneWithinTwoToFifty() {
        assertEquals(4, scrollFrom(3, 1));
        assertEquals(12, scrollFrom(10, 1));
        assertEquals(50, scrollFrom(50, 1));
        assertEquals(2, scrollFrom(3, -1));
        assertTrue(ZoomState.isZooming());
        assertEquals(2, scrollFrom(2, -1));
        assertFalse(ZoomState.isZooming());
    }

    @Test
    void scrollExitHoldsUntilReleaseAndScrollingInResumes() {
        scrollFrom(2, -1);
        assertTrue(ZoomState.isScrollExited());
        assertEquals(3, scrollFrom(2, 1));
        assertTrue(ZoomState.isZooming());
        scrollFrom(2, -1);
        ZoomState.setPrimaryHeld(false);
        ZoomState.tick();
        assertFalse(ZoomState.isScrollExited());
    }

    @Test
    void toggleModeScrollExitTurnsTheToggleOff() {
        Config.setToggleMode(true);
        ZoomState.flipToggled();
        assertTrue(ZoomState.isZooming());
        scrollFrom(2, -1);
        assertFalse(ZoomState.isZooming());
        assertFalse(ZoomState.isScrollExited());
    }

    @Test
    void aSecondFlipWithin150msIsIgnored() throws InterruptedException {
        Config.setToggleMode(true);
        ZoomState.flipToggled();
        ZoomState.flipToggled();
        assertTrue(ZoomState.isZooming());
        Thread.sleep(150);
        ZoomState.flipCreatorToggled();
        ZoomState.flipCreatorToggled();
        assertTrue(ZoomState.isCreatorZooming());
    }
}
