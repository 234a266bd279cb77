package com.lorletia.truezoom.mixin;

import com.lorletia.truezoom.config.Config;
import com.lorletia.truezoom.zoom.ZoomState;

import net.minecraft.client.Camera;
import net.minecraft.client.renderer.GameRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Divides the world FOV by the zoom divisor. The held item's FOV (useFovSetting false) is divided
 * only with Affect Hands on.
 */
@Mixin(GameRenderer.class)
public class GameRendererMixin {

    @Inject(method = "getFov", at = @At("RETURN"), cancellable = true)
    private void truezoom$zoomFov(Camera camera, float partialTick, boolean useFovSetting,
                                  CallbackInfoReturnable<Float> cir) {
        if (useFovSetting || Config.isAffectHands()) {
            cir.setReturnValue((float) (cir.getReturnValueF() / ZoomState.getCurrentDivisor(partialTick)));
        }
    }
}
