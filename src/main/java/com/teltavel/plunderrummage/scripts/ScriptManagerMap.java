/*
 * Creates PlunderScriptMap objects and picks one at random for a given difficulty. Unlike
 * difficulties, each map's weight is asked of its script on every pick, using the difficulty name,
 * so a map's chance can differ from one difficulty to another.
 */
package com.teltavel.plunderrummage.scripts;

import com.teltavel.guffcore.utility.WeightedRandomFloat;
import com.teltavel.guffcore.utility.WeightedRandomObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ScriptManagerMap extends PlunderScriptManager<PlunderScriptMap> {
    public ScriptManagerMap() {
        super();
    }

    public String getTypeName() {
        return "Map";
    }

    public PlunderScriptMap newScript(String fileName, String scriptText) {
        return new PlunderScriptMap(fileName, scriptText);
    }

    public PlunderScriptMap getRandom(Random random, String difficulty) {
        List<WeightedRandomObject<PlunderScriptMap>> list = new ArrayList<WeightedRandomObject<PlunderScriptMap>>();

        for(PlunderScriptMap map : this.getScripts().values()) {
            // Runs script code once for every loaded map on each call to getRandom.
            float weight = map.getWeight(difficulty);
            WeightedRandomObject<PlunderScriptMap> entry = new WeightedRandomObject<PlunderScriptMap>(weight, map);
            list.add(entry);
        }

        WeightedRandomObject<PlunderScriptMap> chosen = WeightedRandomFloat.getRandomItem(random, list);
        return chosen.theObject;
    }
}
