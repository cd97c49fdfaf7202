// Stand-in for Forge's Configuration (Minecraft 1.7.10): plain category.name=value lines.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

public class Configuration {
    private final File file;
    private final Map<String, String> values = new LinkedHashMap<String, String>();

    /**
     * Reads flat category.name=value lines, not Forge's braced category format, so a file Forge
     * wrote is not parsed into the keys getInt looks up.
     */
    public Configuration(File file) {
        this.file = file;
        try {
            if (file.exists()) {
                for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                    int equals = line.indexOf('=');
                    if (equals > 0) {
                        values.put(line.substring(0, equals).trim(), line.substring(equals + 1).trim());
                    }
                }
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The comment argument is never stored or written; Forge saves it above the value in the file.
     */
    public int getInt(String name, String category, int defaultValue, int minValue, int maxValue, String comment) {
        String key = category + "." + name;
        int value = defaultValue;
        try {
            value = Math.max(minValue, Math.min(maxValue, Integer.parseInt(values.get(key))));
        } catch (NumberFormatException e) {
            // missing or not a number: the default
        }
        values.put(key, Integer.toString(value));
        return value;
    }

    public void save() {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            text.append(entry.getKey()).append('=').append(entry.getValue()).append('\n');
        }
        try {
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
