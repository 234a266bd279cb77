package com.lorletia.truezoom.mixin;

import com.lorletia.truezoom.config.Config;
import com.lorletia.truezoom.config.ConfigLimits;
import com.lorletia.truezoom.zoom.ZoomState;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Hides the whole HUD during Creator zoom with Hide HUD on, and draws the level tag ("4x") under
 * the crosshair while zooming with Level HUD on.
 */
@Mixin(Gui.class)
public class GuiMixin {

    @Inject(method = "extractRenderState", at = @At("HEAD"), cancellable = true)
    private void truezoom$hideHud(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker, CallbackInfo ci) {
        if (ZoomState.isCreatorZooming() && Config.isHideHud()) ci.cancel();
    }

    @Inject(method = "extractRenderState", at = @At("TAIL"))
    private void truezoom$drawLevelTag(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker, CallbackInfo ci) {
        if (!ZoomState.isZooming() || !Config.isLevelHud()) return;
        Font font = Minecraft.getInstance().font;
        Component tag = Component.literal(Config.getZoomLevel() + "x");
        graphics.text(font, tag, (graphics.guiWidth() - font.width(tag)) / 2,
                graphics.guiHeight() / 2 + ConfigLimits.ZOOM_TAG_Y_OFFSET, ConfigLimits.ZOOM_TAG_COLOR, true);
    }
}
