/*
 * Common base for this mod's script types; it only passes the file name and script text on to
 * ScriptBase.
 */
package com.teltavel.plunderrummage.scripts;

import com.teltavel.guffcore.api.scripts.ScriptBase;

public class PlunderScript extends ScriptBase {
    public PlunderScript(String fileName, String _scriptString) {
        super(fileName, _scriptString);
    }
}
