/*
 * Keeps the loaded reward lists keyed by difficulty name and hides a filled treasure chest the
 * first time a map is used. generateSearchRegion runs the whole pipeline. The map's difficulty
 * script sets the distance and radius ranges, and a spawner script builds around the chest. The
 * difficulty script then fills the chest, modifier scripts rewrite each stack, and a multi-stage
 * map also leaves a follow-up map inside. Last, the region is written into the map's mapInfo tag,
 * where the tooltip and client use read it back.
 */
package com.teltavel.plunderrummage.rewards;

import com.teltavel.guffcore.utility.TaggingUtility;
import com.teltavel.plunderrummage.block.TileEntityTreasureChest;
import com.teltavel.plunderrummage.item.ItemTreasureMap;
import com.teltavel.plunderrummage.main.PlunderItems;
import com.teltavel.plunderrummage.scripts.MasterManagerPlunderRummage;
import com.teltavel.plunderrummage.scripts.PlunderScriptDifficulty;
import com.teltavel.plunderrummage.scripts.PlunderScriptModifier;
import com.teltavel.plunderrummage.scripts.PlunderScriptSpawner;
import com.teltavel.plunderrummage.scripts.ScriptManagerModifier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * Holds the loaded rewards per difficulty and hides the treasure of a map.
 */
public class ChestLogic {
    /**
     * getAll hands out this live map rather than a copy, so callers can change it.
     */
    private static HashMap<String, List<Reward>> rewards = new HashMap();

    /**
     * Appends without checking, so a reward added twice appears twice in its difficulty's list.
     */
    public static void addReward(Reward reward, String difficulty) {
        List<Reward> list = rewards.get(difficulty);
        if (list == null) {
            list = new ArrayList();
            rewards.put(difficulty, list);
        }

        list.add(reward);
    }

    public static HashMap<String, List<Reward>> getAll() {
        return rewards;
    }

    /**
     * Server side only. Picks a search region around the map's origin, hides a filled chest in it
     * and writes the region to the map, so that later uses go to the map script.
     */
    public static void generateSearchRegion(ItemStack map, World world, EntityPlayer player) {
        // Nothing is generated and the map is not written to while the world's field_72995_K flag
        // is set.
        if (world.field_72995_K) {
            return;
        }

        MasterManagerPlunderRummage master = MasterManagerPlunderRummage.instance;
        // Every roll below comes from this one generator in a fixed order, so reordering the draws
        // moves the chest in a seeded world.
        Random random = world.field_73012_v;
        String difficultyName = TaggingUtility.getString(map, "mapInfo", "difficulty");
        PlunderScriptDifficulty difficulty = master.managerDifficulty.getScript(difficultyName);

        int minDistance = difficulty.getMinDistance(map);
        // The distance is uniform over the inclusive range min to max, because nextInt(max - min +
        // 1) gives 0 to max - min. For min 150 and max 400, a draw of 100 gives 250. If max is
        // below min, nextInt throws.
        double distance = minDistance + random.nextInt(difficulty.getMaxDistance(map) - minDistance + 1);
        double angle = random.nextDouble() * 2.0D * Math.PI;
        // The region centre lies on a circle of that radius around the map's origin. With distance
        // 250 and angle 0, regionX is xCoord + 250 and regionZ equals zCoord. Rounding each axis
        // can shift the true distance slightly.
        int regionX = TaggingUtility.getInt(map, "mapInfo", "xCoord") + (int)Math.round(distance * Math.cos(angle));
        int regionZ = TaggingUtility.getInt(map, "mapInfo", "zCoord") + (int)Math.round(distance * Math.sin(angle));
        int minRange = difficulty.getMinRange(map);
        // The search radius is drawn the same way, inclusive at both ends.
        int range = minRange + random.nextInt(difficulty.getMaxRange(map) - minRange + 1);

        // The chest sits at a uniform radius from 0 to range in a fresh direction, which favours
        // spots near the centre. The casts cut toward zero, so the chest never lies farther than
        // range from the region centre.
        double offset = random.nextDouble() * range;
        angle = random.nextDouble() * 2.0D * Math.PI;
        int x = regionX + (int)(offset * Math.cos(angle));
        int z = regionZ + (int)(offset * Math.sin(angle));
        // The chest's height is whatever func_72825_h gives for the column at x, z.
        int y = world.func_72825_h(x, z);

        TileEntityTreasureChest chest = TileEntityTreasureChest.getNewTreasureChest(x, y, z, world);
        WorldCell cell = new WorldCell(world, x, y, z, chest);
        // Spawners are first matched against the column's biome by its field_76791_y name. If none
        // fits, the "none" set is tried. If that also returns null, the chest is placed bare at
        // the cell's origin.
        PlunderScriptSpawner spawner = master.managerSpawner.getRandom(cell, world.func_72807_a(x, z).field_76791_y, random, difficultyName);
        if (spawner == null) {
            spawner = master.managerSpawner.getRandom(cell, "none", random, difficultyName);
        }

        if (spawner != null) {
            spawner.generate(cell, difficultyName);
        } else {
            cell.placeTreasure(0, 0, 0);
        }

        // Rewards go in before the modifiers run, so the modifiers see every filled slot. The
        // follow-up map is added afterwards, so no modifier ever touches it.
        difficulty.generateReward(map, chest, player);
        ScriptManagerModifier modifiers = master.managerModifier;
        for (int slot = 0; slot < chest.func_70302_i_(); ++slot) {
            ItemStack stack = chest.func_70301_a(slot);
            if (stack != null) {
                // Item-specific modifiers run before the global ones, and each takes the previous
                // one's result. In the tests GoldRush triples gold on Hard, so a stack of 4
                // becomes 12.
                List<PlunderScriptModifier> specific = modifiers.specificModifiers.get(stack.func_77973_b());
                if (specific != null) {
                    for (PlunderScriptModifier modifier : specific) {
                        stack = modifier.modifyReward(stack, difficultyName);
                    }
                }

                for (PlunderScriptModifier modifier : modifiers.globalModifiers) {
                    stack = modifier.modifyReward(stack, difficultyName);
                }

                // The slot is written back every time because each modifier returns a stack, which
                // may be a different object.
                chest.func_70299_a(slot, stack);
            }
        }

        int stages = TaggingUtility.getInt(map, "mapInfo", "stages");
        // A map with 2 stages leaves a follow-up map with 1 stage whose origin is this chest's
        // position, so the next hunt starts here. A one-stage map leaves none.
        if (stages > 1) {
            ItemStack newMap = new ItemStack(PlunderItems.itemTreasureMap);
            ItemTreasureMap.setAttributes(newMap, x, y, z, difficultyName, stages - 1, TaggingUtility.getString(map, "mapInfo", "mapType"));
            difficulty.copyToMap(newMap, map);
            // The follow-up map takes the first empty slot. If no slot is empty, no follow-up map
            // is added.
            for (int slot = 0; slot < chest.func_70302_i_(); ++slot) {
                if (chest.func_70301_a(slot) == null) {
                    chest.func_70299_a(slot, newMap);
                    break;
                }
            }
        }

        // These writes come only after the chest is built and filled, so an exception in any
        // script leaves the map without generateCoords.
        TaggingUtility.setInt(map, "mapInfo", "regionX", regionX);
        TaggingUtility.setInt(map, "mapInfo", "regionZ", regionZ);
        TaggingUtility.setInt(map, "mapInfo", "range", range);
        TaggingUtility.setBoolean(map, "mapInfo", "generateCoords", true);
    }
}
