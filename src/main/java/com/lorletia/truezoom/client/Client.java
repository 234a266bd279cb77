/*
 * Wires the mod into the client: it registers two key mappings under one category, a client
 * command "zoom", and an end-of-tick handler that drives ZoomState. The command only raises a
 * flag, and the tick handler opens the settings screen on its next run. Each tick the handler
 * reads both keys, the spyglass in either hand and the middle mouse button, then pushes held
 * states and rising-edge actions into ZoomState. It plays a spyglass sound when zooming starts or
 * stops, and it calls ZoomState.tick last, after every input for that tick has been set.
 */
package com.lorletia.truezoom.client;

import com.lorletia.truezoom.config.Config;
import com.lorletia.truezoom.config.ConfigLimits;
import com.lorletia.truezoom.screen.TrueZoomConfigScreen;
import com.lorletia.truezoom.zoom.ZoomState;
import com.mojang.blaze3d.platform.InputConstants;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.ClientCommands;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

@Environment(EnvType.CLIENT)
public class Client implements ClientModInitializer {
    private static KeyMapping zoomKey;
    private static KeyMapping creatorKey;
    /**
     * Previous-tick input states, compared with the current ones to detect rising edges, meaning a
     * press rather than a hold.
     */
    private static boolean prevMiddle = false;
    private static boolean wasZooming = false;
    private static boolean openSettings = false;
    private static boolean prevZoomDown = false;
    private static boolean prevCreatorDown = false;

    @Override
    public void onInitializeClient() {
        KeyMapping.Category category = KeyMapping.Category.register(
                Identifier.fromNamespaceAndPath("truezoom", "main"));

        zoomKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
                "key.truezoom.zoom",
                InputConstants.Type.KEYBOARD,
                6,
                category));

        creatorKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
                "key.truezoom.creator",
                InputConstants.Type.KEYBOARD,
                25,
                category));

        ClientCommandRegistrationCallback.EVENT.register((dispatcher, context) ->
                dispatcher.register(ClientCommands.literal("zoom")
                        .executes(ctx -> {
                            openSettings = true;
                            return 1;
                        })));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The flag is cleared before the screen opens, so one command opens the screen once;
            // the currently shown screen is passed to the constructor.
            if (openSettings) {
                openSettings = false;
                client.gui.setScreen(new TrueZoomConfigScreen(client.gui.screen()));
            }

            // With no player, the toggle is reset and the previous states are synced to the live
            // keys, so a key held through loading does not count as a fresh press; wasZooming is
            // cleared so the first zoom in a world plays its sound.
            if (client.player == null) {
                ZoomState.resetToggle();
                prevZoomDown = zoomKey.isDown();
                prevCreatorDown = creatorKey.isDown();
                prevMiddle = client.mouseHandler.isMiddlePressed();
                wasZooming = false;
                return;
            }

            boolean zoomDown = zoomKey.isDown();
            boolean creatorDown = creatorKey.isDown();

            if (Config.isToggleMode()) {
                // The toggle flips only when the key goes from up to down; because the previous
                // states update in both modes, switching to toggle mode while the key is held does
                // not flip it.
                if (zoomDown && !prevZoomDown) ZoomState.flipToggled();
                if (creatorDown && !prevCreatorDown) ZoomState.flipCreatorToggled();
            }

            prevZoomDown = zoomDown;
            prevCreatorDown = creatorDown;

            // Held states are passed in both modes.
            ZoomState.setPrimaryHeld(zoomDown);
            ZoomState.setCreatorHeld(creatorDown);
            ZoomState.setSpyglassHeld(isHoldingSpyglass(client.player));

            boolean middle = client.mouseHandler.isMiddlePressed();
            // A middle-click resets the level only on its rising edge, only with no screen open,
            // and only while zooming.
            if (middle && !prevMiddle && client.gui.screen() == null) {
                if (ZoomState.isZooming()) ZoomState.resetLevel();
            }
            prevMiddle = middle;

            boolean zooming = ZoomState.isZooming();
            // A sound plays only when the zoom state changes: false to true plays the use sound at
            // pitch 1.1, and true to false plays the stop sound at 0.9. wasZooming updates even
            // with sounds off, so turning sounds on mid-zoom plays nothing.
            if (zooming != wasZooming && Config.isSounds()) {
                client.getSoundManager().play(
                        SimpleSoundInstance.forUI(
                                zooming ? SoundEvents.SPYGLASS_USE : SoundEvents.SPYGLASS_STOP_USING,
                                zooming ? ConfigLimits.SOUND_PITCH_IN : ConfigLimits.SOUND_PITCH_OUT));
            }
            wasZooming = zooming;

            ZoomState.tick();
        });
    }

    private static boolean isHoldingSpyglass(Player player) {
        ItemStack main = player.getMainHandItem();
        ItemStack off = player.getOffhandItem();
        return main.is(Items.SPYGLASS) || off.is(Items.SPYGLASS);
    }
}
