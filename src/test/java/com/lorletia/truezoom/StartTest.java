package com.lorletia.truezoom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {
    @TempDir Path dir;

    @Test
    void startRegistersKeysCommandAndTickHandler() throws Exception {
        List<String> out = Game.run(dir, "chat /zoom", "tick");
        assertEquals("key Zoom (key 6) in TrueZoom", out.get(0));
        assertEquals("key Creator Zoom (key 25) in TrueZoom", out.get(1));
        assertTrue(Game.last(out).startsWith("no world | screen TrueZoom Settings: [Mod Enabled: ON], [Toggle Mode: OFF]"),
                Game.last(out));
    }
}
