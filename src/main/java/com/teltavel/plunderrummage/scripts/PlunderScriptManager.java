package com.teltavel.plunderrummage.scripts;

import com.teltavel.guffcore.api.scripts.ScriptManager;

/**
 * Base of the mod's script managers; each registers with the mod's master manager.
 */
public abstract class PlunderScriptManager<T extends PlunderScript> extends ScriptManager<T> {
    public PlunderScriptManager() {
        super(MasterManagerPlunderRummage.instance);
    }
}
