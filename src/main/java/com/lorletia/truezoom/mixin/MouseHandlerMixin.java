package com.lorletia.truezoom.mixin;

import com.lorletia.truezoom.zoom.ZoomState;

import net.minecraft.client.Minecraft;
import net.minecraft.client.MouseHandler;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * While zooming, or while the zoom keys are still down after scrolling out, the wheel changes the
 * zoom level instead of the hotbar slot. With a screen open the game keeps the wheel.
 */
@Mixin(MouseHandler.class)
public class MouseHandlerMixin {

    @Inject(method = "onScroll", at = @At("HEAD"), cancellable = true)
    private void truezoom$scrollZoom(long window, double xOffset, double yOffset, CallbackInfo ci) {
        if (Minecraft.getInstance().gui.screen() == null && (ZoomState.isZooming() || ZoomState.isScrollExited())) {
            ZoomState.scroll(yOffset);
            ci.cancel();
        }
    }
}
