// Stand-in for the game's text Component (not the real game): plain text, translated from the
// en_us.json of the game and of each mod; styles are not kept.
package net.minecraft.network.chat;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.ChatFormatting;

public class Component {
    private static Map<String, String> language;
    private String text;

    private Component(String text) {
        this.text = text;
    }

    public static Component literal(String text) {
        return new Component(text);
    }

    public static Component translatable(String key) {
        if (language == null) {
            language = new HashMap<>();
            loadLanguage("minecraft");
            for (JsonObject mod : FabricLoader.mods()) loadLanguage(mod.get("id").getAsString());
        }
        // The translation is fixed when the component is made, unlike the game, which resolves the
        // key against the selected language when the text is read.
        return new Component(language.getOrDefault(key, key));
    }

    private static void loadLanguage(String namespace) {
        URL url = Component.class.getClassLoader().getResource("assets/" + namespace + "/lang/en_us.json");
        if (url == null) return;
        try (InputStreamReader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            JsonParser.parseReader(reader).getAsJsonObject().entrySet()
                    .forEach(e -> language.put(e.getKey(), e.getValue().getAsString()));
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    public Component append(Component sibling) {
        text += sibling.text;
        return this;
    }

    public Component withStyle(ChatFormatting... formats) {
        return this;
    }

    public String getString() {
        return text;
    }
}
