/*
 * Wraps a map-type script. The world and the player are wrapped with WorldWrapper and
 * EntityWrapper before they reach the script, while item stacks and difficulty names are passed as
 * they are. getWeight supplies the per-difficulty weight that ScriptManagerMap.getRandom uses to
 * pick a map.
 */
package com.teltavel.plunderrummage.scripts;

import com.teltavel.guffcore.scripting.EntityWrapper;
import com.teltavel.guffcore.scripting.WorldWrapper;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class PlunderScriptMap extends PlunderScript {
    public PlunderScriptMap(String fileName, String _scriptString) {
        super(fileName, _scriptString);
    }

    public List<String> getTipStrings(ItemStack stack) {
        return (List)this.invokeFunctionWithSafety("getTipStrings", null, new Object[]{stack});
    }

    public float getWeight(String difficulty) {
        // The script's number arrives as a Double and is narrowed to float.
        return (float)((Double)this.invokeFunctionWithSafety("getWeight", 0.0F, new Object[]{difficulty})).doubleValue();
    }

    public boolean shouldGenerateChest(ItemStack stack, World world, EntityPlayer player) {
        // The default passed is true, so chest generation is the assumed answer.
        return (Boolean)this.invokeFunctionWithSafety("shouldGenerateChest", true, new Object[]{stack, WorldWrapper.wrap(world), EntityWrapper.wrapEntity(player)});
    }

    public void onMapActivate(ItemStack stack, World world, EntityPlayer player) {
        this.invokeFunction("onMapActivate", new Object[]{stack, WorldWrapper.wrap(world), EntityWrapper.wrapEntity(player)});
    }

    public String playerActivateString(ItemStack stack, World world, EntityPlayer player) {
        // The default passed is null, so callers should allow for a null string.
        return (String)this.invokeFunctionWithSafety("playerActivateString", null, new Object[]{stack, WorldWrapper.wrap(world), EntityWrapper.wrapEntity(player)});
    }

    public void onTypeSelected(ItemStack map) {
        this.invokeFunction("onTypeSelected", new Object[]{map});
    }
}
