/*
 * Holds the four script managers (difficulty, map, modifier and spawner) in one shared static
 * instance. The fields stay null until init is called, and each call to init replaces all four
 * with fresh managers. getRoot and getBaseName give the base class the proxy directory and the
 * name "PlunderRummage".
 */
package com.teltavel.plunderrummage.scripts;

import com.teltavel.guffcore.api.scripts.MasterManager;
import com.teltavel.plunderrummage.main.PlunderRummage;

import java.io.File;

public class MasterManagerPlunderRummage extends MasterManager<PlunderScriptManager> {
    public ScriptManagerDifficulty managerDifficulty;
    public ScriptManagerMap managerMap;
    public ScriptManagerModifier managerModifier;
    public ScriptManagerSpawner managerSpawner;
    public static final MasterManagerPlunderRummage instance = new MasterManagerPlunderRummage();

    public void init() {
        this.managerDifficulty = new ScriptManagerDifficulty();
        this.managerMap = new ScriptManagerMap();
        this.managerModifier = new ScriptManagerModifier();
        this.managerSpawner = new ScriptManagerSpawner();
    }

    public File getRoot() {
        return PlunderRummage.proxy.getDirectory();
    }

    public String getBaseName() {
        return "PlunderRummage";
    }
}
