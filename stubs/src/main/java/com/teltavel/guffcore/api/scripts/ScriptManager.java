// Replaces the GuffCore library's ScriptManager: the scripts of one type, by name in load order.
package com.teltavel.guffcore.api.scripts;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class ScriptManager<T extends ScriptBase> {
    private final Map<String, T> scripts = new LinkedHashMap<String, T>();

    public ScriptManager(MasterManager master) {
        master.register(this);
    }

    public abstract String getTypeName();

    public abstract T newScript(String fileName, String scriptText);

    public Map<String, T> getScripts() {
        return scripts;
    }

    public T getScript(String name) {
        return scripts.get(name);
    }

    public void resetScripts() {
        scripts.clear();
    }

    /**
     * A script that throws is reported and left out; the others still load.
     */
    public void loadScripts(File folder) {
        resetScripts();
        File[] files = folder.listFiles((dir, name) -> name.endsWith(".js"));
        Arrays.sort(files);
        for (File file : files) {
            try {
                T script = newScript(file.getName(), new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
                scripts.put(script.getScriptName(), script);
            } catch (Exception e) {
                System.err.println("Could not load " + getTypeName() + " script " + file.getName() + ": " + e.getMessage());
            }
        }
    }
}
