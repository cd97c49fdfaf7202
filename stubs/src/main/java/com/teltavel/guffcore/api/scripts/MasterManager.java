// Replaces the GuffCore library's MasterManager: loads each registered manager from <root>/Scripts/<type>/.
package com.teltavel.guffcore.api.scripts;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class MasterManager<T extends ScriptManager> {
    // One manager a type: a manager made again replaces the old one.
    private final Map<String, T> managers = new LinkedHashMap<String, T>();

    public abstract void init();

    public abstract File getRoot();

    public abstract String getBaseName();

    public void register(T manager) {
        managers.put(manager.getTypeName(), manager);
    }

    public void loadScripts() {
        for (T manager : managers.values()) {
            File folder = new File(getRoot(), "Scripts/" + manager.getTypeName());
            folder.mkdirs();
            manager.loadScripts(folder);
            System.out.println("[" + getBaseName() + "] Loaded " + manager.getScripts().size() + " " + manager.getTypeName() + " scripts");
        }
    }
}
