/*
 * Creates spawner scripts and groups them by biome name in organizedSpawners as each one is made.
 * getRandom takes the group for a biome and keeps only the spawners whose shouldGenerate accepts
 * the cell and difficulty. It weights each one by getWeight for that difficulty and picks one,
 * returning null when the biome has no spawners or none accept. resetScripts clears the grouping
 * together with the base scripts.
 */
package com.teltavel.plunderrummage.scripts;

import com.teltavel.guffcore.utility.WeightedRandomFloat;
import com.teltavel.guffcore.utility.WeightedRandomObject;
import com.teltavel.plunderrummage.rewards.WorldCell;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class ScriptManagerSpawner extends PlunderScriptManager<PlunderScriptSpawner> {
    /**
     * Keys are biome names exactly as the scripts give them ("none" for a script without one),
     * matched as case-sensitive strings.
     */
    private HashMap<String, List<PlunderScriptSpawner>> organizedSpawners = new HashMap();

    public ScriptManagerSpawner() {
        super();
    }

    public String getTypeName() {
        return "Spawner";
    }

    public void resetScripts() {
        super.resetScripts();
        this.organizedSpawners.clear();
    }

    public PlunderScriptSpawner newScript(String fileName, String scriptText) {
        PlunderScriptSpawner script = new PlunderScriptSpawner(fileName, scriptText);
        this.register(script);
        return script;
    }

    public PlunderScriptSpawner getRandom(WorldCell cell, String biome, Random random, String difficulty) {
        List<PlunderScriptSpawner> spawners = this.getSpawners(biome);
        // An empty group gives null without calling any script.
        if (spawners != null && !spawners.isEmpty()) {
            List<WeightedRandomObject<PlunderScriptSpawner>> list = new ArrayList<WeightedRandomObject<PlunderScriptSpawner>>();

            for(PlunderScriptSpawner spawner : spawners) {
                // shouldGenerate runs script code for every spawner in the biome on each call,
                // before any weight is asked for.
                if (spawner.shouldGenerate(cell, difficulty)) {
                    float weight = spawner.getWeight(difficulty);
                    WeightedRandomObject<PlunderScriptSpawner> entry = new WeightedRandomObject<PlunderScriptSpawner>(weight, spawner);
                    list.add(entry);
                }
            }

            // When every spawner declines, the result is null, so callers must handle that case.
            if (list.isEmpty()) {
                return null;
            } else {
                WeightedRandomObject<PlunderScriptSpawner> chosen = WeightedRandomFloat.getRandomItem(random, list);
                return chosen.theObject;
            }
        } else {
            return null;
        }
    }

    private List<PlunderScriptSpawner> getSpawners(String biome) {
        // Asking about a biome with no spawners stores an empty list under its name, so the map
        // gains a key for each biome queried.
        List<PlunderScriptSpawner> spawnerList = this.organizedSpawners.get(biome);
        if (spawnerList == null) {
            spawnerList = new ArrayList();
            this.organizedSpawners.put(biome, spawnerList);
        }

        return spawnerList;
    }

    private void register(PlunderScriptSpawner spawner) {
        // Scripts with the same biome name share one list, in creation order.
        List<PlunderScriptSpawner> spawnerList = this.organizedSpawners.get(spawner.getBiomeName());
        if (spawnerList == null) {
            spawnerList = new ArrayList();
            this.organizedSpawners.put(spawner.getBiomeName(), spawnerList);
        }

        spawnerList.add(spawner);
    }
}
