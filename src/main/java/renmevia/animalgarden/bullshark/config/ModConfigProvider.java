package renmevia.animalgarden.bullshark.config;

import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps each config key with its default, and writes them as the default file text, one typed line a key.
 */
public class ModConfigProvider {
    private final List<Pair<String, ?>> configsList = new ArrayList<>();
    private final StringBuilder defaultContents = new StringBuilder();

    public void addKeyValuePair(Pair<String, ?> keyValuePair, String typeName) {
        configsList.add(keyValuePair);
        // The type name follows the value as a comment, which SimpleConfig drops when it reads the line.
        defaultContents.append(keyValuePair.getFirst()).append('=').append(keyValuePair.getSecond()).append(" #").append(typeName).append('\n');
    }

    public List<Pair<String, ?>> getConfigsList() {
        return configsList;
    }

    public String getDefaultContents() {
        return defaultContents.toString();
    }
}
