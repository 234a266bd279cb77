/*
 * Builds a settings screen whose widgets read and write Config directly. init lays out two columns
 * of ON/OFF buttons, each bound to a Config getter and setter pair, plus a zoom level slider and a
 * bottom row with Done and Reset buttons. Each change reaches Config as soon as a widget is used,
 * and closing calls Config.saveNow before returning to the parent screen. Reset rewrites Config to
 * defaults and rebuilds the widgets so their labels show the new values.
 */
package com.lorletia.truezoom.screen;

import com.lorletia.truezoom.config.Config;
import com.lorletia.truezoom.config.ConfigLimits;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.jspecify.annotations.NonNull;

public class TrueZoomConfigScreen extends Screen {

    private final Screen parent;

    public TrueZoomConfigScreen(Screen parent) {
        super(Component.literal("TrueZoom Settings"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        // This runs before the local width below is declared, so it reads the screen's width
        // field; later lines use this.width and this.height for the same reason.
        int centerX = width / 2;
        int startY = 32;
        int width = 150;
        int height = 20;
        int spacing = 24;

        // --- Left Column ---
        int leftX = centerX - width - 5;
        int y = startY;

        // Each toggle takes its starting label from the getter at build time; a null tooltip means
        // none is attached.
        addRenderableWidget(createToggle(leftX, y, width, height, "Mod Enabled", null,
                Config::isEnabled, Config::setEnabled));
        y += spacing;

        addRenderableWidget(createToggle(leftX, y, width, height, "Toggle Mode", "Press once to lock zoom on",
                Config::isToggleMode, Config::setToggleMode));
        y += spacing;

        addRenderableWidget(createToggle(leftX, y, width, height, "Smooth Camera", "Glide instead of snapping",
                Config::isSmoothCamera, Config::setSmoothCamera));
        y += spacing;

        addRenderableWidget(createToggle(leftX, y, width, height, "Hide HUD (Creator)",
                "Hides HUD elements for clean footage", Config::isHideHud, Config::setHideHud));
        y += spacing;

        addRenderableWidget(createToggle(leftX, y, width, height, "Spyglass Only", "Needs a spyglass in hand",
                Config::isSpyglassOnly, Config::setSpyglassOnly));

        // --- Right Column ---
        int rightX = centerX + 5;
        y = startY;

        addRenderableWidget(new ZoomLevelSlider(rightX, y, width, height));
        y += spacing;

        addRenderableWidget(createToggle(rightX, y, width, height, "Affect Hands", "Zoom the held item too",
                Config::isAffectHands, Config::setAffectHands));
        y += spacing;

        addRenderableWidget(createToggle(rightX, y, width, height, "Sounds", null,
                Config::isSounds, Config::setSounds));
        y += spacing;

        addRenderableWidget(createToggle(rightX, y, width, height, "Level HUD", "Show zoom tag under the crosshair",
                Config::isLevelHud, Config::setLevelHud));

        // --- Close & Reset Buttons ---
        int totalWidth = 200 * 2 + 10;
        // Two 200-wide buttons with a 10 gap are centred, so a screen width of 500 gives startX
        // (500 - 410) / 2 = 45, with Reset at 255.
        int startX = (this.width - totalWidth) / 2;

        addRenderableWidget(Button.builder(Component.translatable("gui.done"), button -> onClose())
                .bounds(startX, this.height - 28, 200, 20).build());

        addRenderableWidget(Button.builder(Component.literal("Reset to Defaults"), button -> {
            Config.reset();
            // Refresh current widgets to show default values
            clearWidgets();
            // The existing widgets were built from the old values, so they are cleared and init
            // runs again to recreate them from the defaults; skipping clearWidgets would leave the
            // old widgets on screen beside the new ones.
            init();
        }).bounds(startX + 210, this.height - 28, 200, 20).build());
    }

    private Button createToggle(int x, int y, int width, int height, String label, String tooltip,
                                Supplier<Boolean> getter, Consumer<Boolean> setter) {
        Button.Builder builder = Button.builder(getToggleText(label, getter.get()), button -> {
            // Reads the live value rather than one captured at build time, so the flip stays
            // correct even if Config changed after the button was made.
            boolean newVal = !getter.get();
            setter.accept(newVal);
            // The button does not watch Config, so its label has to be rebuilt here after each
            // flip.
            button.setMessage(getToggleText(label, newVal));
        }).bounds(x, y, width, height);
        if (tooltip != null) builder.tooltip(Tooltip.create(Component.literal(tooltip)));
        return builder.build();
    }

    private Component getToggleText(String label, boolean value) {
        return Component.literal(label + ": ")
                .append(value ? Component.literal("ON").withStyle(ChatFormatting.GREEN)
                        : Component.literal("OFF").withStyle(ChatFormatting.RED));
    }

    @Override
    public void extractRenderState(@NonNull GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        super.extractRenderState(graphics, mouseX, mouseY, delta);
        Component title = Component.literal("TrueZoom Settings").withStyle(ChatFormatting.GREEN, ChatFormatting.BOLD);
        graphics.text(font, title, (width - font.width(title)) / 2, 8, -1, true);
    }

    @Override
    public void onClose() {
        // Saves before leaving so that edits made through the setters are written out.
        Config.saveNow();
        minecraft.gui.setScreen(parent);
    }

    /**
     * Linear slider over the zoom levels 2x to 50x.
     */
    private static class ZoomLevelSlider extends AbstractSliderButton {
        public ZoomLevelSlider(int x, int y, int width, int height) {
            // Maps the level to a slider position over a 48-step span, so a level of ZOOM_MIN + 12
            // starts at 0.25.
            super(x, y, width, height, Component.literal("Zoom Level: " + Config.getZoomLevel() + "x"),
                    (Config.getZoomLevel() - ConfigLimits.ZOOM_MIN) / 48.0);
            setTooltip(Tooltip.create(Component.literal("Strength, 2x to 50x")));
        }

        @Override
        protected void updateMessage() {
            setMessage(Component.literal("Zoom Level: " + getValue() + "x"));
        }

        @Override
        protected void applyValue() {
            // The base slider calls this as the value moves, so Config changes while dragging
            // rather than on release.
            Config.setZoomLevel(getValue());
        }

        private int getValue() {
            // Inverse of the constructor's mapping; the cast truncates, so 0.26 gives ZOOM_MIN +
            // 12 (12.48 rounded down) and 1.0 gives ZOOM_MIN + 48.
            return ConfigLimits.ZOOM_MIN + (int) (this.value * 48);
        }
    }
}
