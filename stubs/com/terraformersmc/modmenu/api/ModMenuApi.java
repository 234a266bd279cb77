// Stand-in for Mod Menu's ModMenuApi (not the real Mod Menu); the game's "mods" line plays Mod Menu.
package com.terraformersmc.modmenu.api;

public interface ModMenuApi {
    default ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> null;
    }
}
