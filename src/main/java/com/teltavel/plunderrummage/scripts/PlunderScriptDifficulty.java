/*
 * Wraps a difficulty script. Its weight field is read once when the object is built, and each
 * method calls a script function of the same or a similar name. Functions that return values go
 * through invokeFunctionWithSafety with a per-call default, and event hooks use invokeFunction.
 * Numbers come back as Double and are narrowed to int or float, so any fraction is cut off.
 */
package com.teltavel.plunderrummage.scripts;

import com.teltavel.plunderrummage.rewards.Reward;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntityChest;

public class PlunderScriptDifficulty extends PlunderScript {
    private float weight;

    public PlunderScriptDifficulty(String fileName, String _scriptString) {
        super(fileName, _scriptString);
        // Read only at construction, so later changes inside the script do not change the weight
        // ScriptManagerDifficulty uses; 2.5 in the script becomes 2.5f.
        this.weight = (float)((Double)this.getFieldSafety("weight", 0.0F)).doubleValue();
    }

    public float getWeight() {
        return this.weight;
    }

    public List<String> getTipStrings(ItemStack stack) {
        // The script's result is cast to List without checking its element type.
        return (List)this.invokeFunctionWithSafety("getTipStrings", null, new Object[]{stack});
    }

    public void generateReward(ItemStack map, TileEntityChest reward, EntityPlayer player) {
        // The Java method is singular, but the script function it calls is "generateRewards".
        this.invokeFunction("generateRewards", new Object[]{map, reward, player});
    }

    public void loadReward(Reward reward) {
        // RewardManager.load calls this once for each reward filed under this difficulty's name.
        this.invokeFunction("onRewardLoaded", new Object[]{reward});
    }

    public void onDifficultySelected(ItemStack map) {
        this.invokeFunction("onDifficultySelected", new Object[]{map});
    }

    public int getMinDistance(ItemStack map) {
        // The cast truncates, so a script value of 12.9 becomes 12; the same holds for the range
        // and stage getters below.
        return (int)((Double)this.invokeFunctionWithSafety("getMinDistance", 0, new Object[]{map})).doubleValue();
    }

    public int getMaxDistance(ItemStack map) {
        return (int)((Double)this.invokeFunctionWithSafety("getMaxDistance", 0, new Object[]{map})).doubleValue();
    }

    public int getMinRange(ItemStack map) {
        return (int)((Double)this.invokeFunctionWithSafety("getMinRange", 0, new Object[]{map})).doubleValue();
    }

    public int getMaxRange(ItemStack map) {
        return (int)((Double)this.invokeFunctionWithSafety("getMaxRange", 0, new Object[]{map})).doubleValue();
    }

    public int getMinStages(ItemStack map) {
        return (int)((Double)this.invokeFunctionWithSafety("getMinStages", 0, new Object[]{map})).doubleValue();
    }

    public int getMaxStages(ItemStack map) {
        return (int)((Double)this.invokeFunctionWithSafety("getMaxStages", 0, new Object[]{map})).doubleValue();
    }

    public String getDisplayDifficulty(ItemStack map) {
        return (String)this.invokeFunctionWithSafety("getDisplayDifficulty", "Unknown Difficulty", new Object[]{map});
    }

    public void copyToMap(ItemStack newMap, ItemStack oldMap) {
        this.invokeFunction("copyToMap", new Object[]{newMap, oldMap});
    }
}
