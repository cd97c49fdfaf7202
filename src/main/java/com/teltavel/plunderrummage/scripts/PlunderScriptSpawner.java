/*
 * Wraps a spawner script tied to a biome name read when it is built, with "none" as the default.
 * ScriptManagerSpawner groups scripts by that name and uses shouldGenerate and getWeight to choose
 * one; generate then runs the script on a WorldCell.
 */
package com.teltavel.plunderrummage.scripts;

import com.teltavel.plunderrummage.rewards.WorldCell;

public class PlunderScriptSpawner extends PlunderScript {
    private String biomeName;

    public PlunderScriptSpawner(String fileName, String _scriptString) {
        super(fileName, _scriptString);
        this.biomeName = (String)this.getFieldSafety("biomeName", "none");
    }

    public String getBiomeName() {
        return this.biomeName;
    }

    public void generate(WorldCell cell, String difficulty) {
        this.invokeFunction("generate", new Object[]{cell, difficulty});
        // If the script placed no treasure, the chest goes at the cell's anchor, local (0,0,0).
        if (!cell.treasurePlaced) {
            cell.placeTreasure(0, 0, 0);
        }

    }

    public boolean shouldGenerate(WorldCell cell, String difficulty) {
        return (Boolean)this.invokeFunctionWithSafety("shouldGenerate", true, new Object[]{cell, difficulty});
    }

    public float getWeight(String difficulty) {
        return (float)((Double)this.invokeFunctionWithSafety("getWeight", 0.0F, new Object[]{difficulty})).doubleValue();
    }
}
