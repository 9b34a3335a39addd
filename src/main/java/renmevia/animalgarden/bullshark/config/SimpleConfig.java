/*
 * Loads a key=value config file into a map of strings and hands values out by key, with typed
 * getters that fall back to the caller's default. The calls go in order: of names the file,
 * provider supplies the default text, and request reads the file, writing that text first if the
 * file is absent. request must run before any getter, or every lookup gives its default. The map
 * is filled only by request, and only the getters read it.
 */
package renmevia.animalgarden.bullshark.config;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

/**
 * A key=value config file, config/<name>.properties in the game directory, written from the provider's defaults when it
 * is missing.
 */
public class SimpleConfig {
    private final Map<String, String> config = new HashMap<>();
    private final Path file;
    /**
     * Read only by request, and only when the file does not exist, so it must be set before
     * request whenever the file may be missing.
     */
    private ModConfigProvider provider;

    private SimpleConfig(String name) {
        // The path is relative, so it resolves against the process's working directory.
        this.file = Path.of("config", name + ".properties");
    }

    public static SimpleConfig of(String name) {
        return new SimpleConfig(name);
    }

    public SimpleConfig provider(ModConfigProvider provider) {
        this.provider = provider;
        return this;
    }

    public SimpleConfig request() {
        try {
            if (Files.notExists(file)) {
                Files.createDirectories(file.getParent());
                Files.writeString(file, provider.getDefaultContents());
            }
            for (String line : Files.readAllLines(file)) {
                // Text after " #" is a comment, and a line without '=' holds no value.
                String entry = line.split(" #", 2)[0];
                // For the line "a.b=5 #int", entry is "a.b=5", equals is 3, and the key "a.b" maps
                // to "5".
                int equals = entry.indexOf('=');
                // equals > 0 skips lines with no '=' and lines that start with '=', which would
                // give an empty key; if a key appears twice, the later line wins.
                if (!entry.startsWith("#") && equals > 0) {
                    config.put(entry.substring(0, equals).trim(), entry.substring(equals + 1).trim());
                }
            }
        } catch (IOException e) {
            // Every getOrDefault then gives its default.
            System.out.println("Could not read " + file + ": " + e);
        }
        return this;
    }

    public String getOrDefault(String key, String defaultValue) {
        return config.getOrDefault(key, defaultValue);
    }

    public int getOrDefault(String key, int defaultValue) {
        try {
            // A missing key gives null, and parseInt(null) also throws NumberFormatException, so
            // both absent and unparsable values such as "many" give the default.
            return Integer.parseInt(config.get(key));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public boolean getOrDefault(String key, boolean defaultValue) {
        String value = config.get(key);
        // Only "true" or "false", in any case, count; "maybe" or a missing key gives the default
        // rather than parseBoolean's false.
        if ("true".equalsIgnoreCase(value) || "false".equalsIgnoreCase(value)) {
            return Boolean.parseBoolean(value);
        }
        return defaultValue;
    }
}
