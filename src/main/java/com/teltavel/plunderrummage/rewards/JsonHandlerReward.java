/*
 * Converts one Reward to a flat JSON object and back. toJson writes the item's registry name and
 * damage value instead of the whole stack. fromJson rebuilds a stack of one from those two values,
 * so no other stack data survives; the amounts travel in min and max. An item name the registry
 * doesn't know makes fromJson throw IllegalArgumentException.
 */
package com.teltavel.plunderrummage.rewards;

import com.google.gson.JsonObject;

import cpw.mods.fml.common.registry.GameData;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * One JSON object a reward; the item is kept by its registry name.
 */
public class JsonHandlerReward {
    public JsonObject toJson(Reward reward) {
        JsonObject json = new JsonObject();
        json.addProperty("name", reward.getName());
        json.addProperty("item", GameData.getItemRegistry().func_148750_c(reward.getItemStack().func_77973_b()));
        json.addProperty("meta", reward.getItemStack().func_77960_j());
        json.addProperty("min", reward.getMin());
        json.addProperty("max", reward.getMax());
        json.addProperty("weight", reward.getWeight());
        json.addProperty("luck", reward.getLuck());
        return json;
    }

    public Reward fromJson(JsonObject json) {
        // Every key is required: for a missing key json.get returns null, and the getAs call on it
        // throws.
        String itemName = json.get("item").getAsString();
        Item item = GameData.getItemRegistry().func_82594_a(itemName);
        if (item == null) {
            throw new IllegalArgumentException("Unknown item " + itemName + " in reward " + json);
        }
        ItemStack stack = new ItemStack(item, 1, json.get("meta").getAsInt());
        // Reward's constructor takes luck before weight, the reverse of the order toJson writes
        // them.
        return new Reward(stack, json.get("min").getAsInt(), json.get("max").getAsInt(), json.get("luck").getAsFloat(), json.get("weight").getAsFloat(), json.get("name").getAsString());
    }
}
