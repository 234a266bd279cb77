/*
 * Hands Mod Menu a factory that builds a TrueZoomConfigScreen from the screen Mod Menu passes in.
 */
package com.lorletia.truezoom.client;

import com.lorletia.truezoom.screen.TrueZoomConfigScreen;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public class ModMenuIntegration implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return TrueZoomConfigScreen::new;
    }
}
