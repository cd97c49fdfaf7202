/*
 * Creates PlunderScriptDifficulty objects from script text and picks one at random, weighting each
 * loaded script by the weight field read when it was built. getTypeName gives the base class the
 * label "Difficulty" for this manager.
 */
package com.teltavel.plunderrummage.scripts;

import com.teltavel.guffcore.utility.WeightedRandomFloat;
import com.teltavel.guffcore.utility.WeightedRandomObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ScriptManagerDifficulty extends PlunderScriptManager<PlunderScriptDifficulty> {
    public ScriptManagerDifficulty() {
        super();
    }

    public String getTypeName() {
        return "Difficulty";
    }

    public PlunderScriptDifficulty newScript(String fileName, String scriptText) {
        return new PlunderScriptDifficulty(fileName, scriptText);
    }

    public PlunderScriptDifficulty getRandom(Random random) {
        List<WeightedRandomObject<PlunderScriptDifficulty>> list = new ArrayList<WeightedRandomObject<PlunderScriptDifficulty>>();

        // The weighted list is rebuilt on every call from the current scripts, so scripts loaded
        // after a reset are included without any cached state.
        for(PlunderScriptDifficulty script : this.getScripts().values()) {
            float weight = script.getWeight();
            WeightedRandomObject<PlunderScriptDifficulty> entry = new WeightedRandomObject<PlunderScriptDifficulty>(weight, script);
            list.add(entry);
        }

        WeightedRandomObject<PlunderScriptDifficulty> chosen = WeightedRandomFloat.getRandomItem(random, list);
        // Only the script is returned; the weight wrapper is dropped.
        return chosen.theObject;
    }
}
