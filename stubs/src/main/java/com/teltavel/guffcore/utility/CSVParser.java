// Replaces the GuffCore library's CSVParser: key:value fields of one line.
package com.teltavel.guffcore.utility;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class CSVParser {
    private final Map<String, String> values = new HashMap<String, String>();

    public CSVParser(String separator, String[] fields) {
        for (String field : fields) {
            String[] pair = field.split(Pattern.quote(separator), 2);
            if (pair.length == 2) {
                values.put(pair[0].trim(), pair[1].trim());
            }
        }
    }

    private String get(String key) {
        String value = values.get(key);
        if (value == null) {
            throw new IllegalArgumentException("No field " + key);
        }
        return value;
    }

    public int parseInt(String key) {
        return Integer.parseInt(get(key));
    }

    public float parseFloat(String key) {
        return Float.parseFloat(get(key));
    }

    public int[] parseIntArray(String key, String delimiter, String... defaults) {
        String[] parts = values.containsKey(key) ? get(key).split(Pattern.quote(delimiter)) : defaults;
        int[] ints = new int[parts.length];
        for (int i = 0; i < parts.length; ++i) {
            ints[i] = Integer.parseInt(parts[i].trim());
        }
        return ints;
    }
}
