// Stand-in for the game's KeyMapping (not the real game): a named key in a category, down while its
// key is pressed.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public class KeyMapping {
    /** The game's key mappings; Fabric API's helper adds the mod's. */
    public static final List<KeyMapping> ALL = new ArrayList<>();
    private final String name;
    private final int key;
    private final Category category;
    private boolean down;

    public KeyMapping(String name, InputConstants.Type type, int key, Category category) {
        this.name = name;
        this.key = key;
        this.category = category;
    }

    public static void set(int key, boolean down) {
        for (KeyMapping mapping : ALL) if (mapping.key == key) mapping.down = down;
    }

    public boolean isDown() {
        return down;
    }

    @Override
    public String toString() {
        return Component.translatable(name).getString() + " (key " + key + ") in "
                + Component.translatable("key.category." + category.id().namespace() + "." + category.id().path())
                        .getString();
    }

    public record Category(Identifier id) {
        public static Category register(Identifier id) {
            return new Category(id);
        }
    }
}
