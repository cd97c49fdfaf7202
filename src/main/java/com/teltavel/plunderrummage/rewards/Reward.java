/*
 * One reward table entry held in final fields: the stack to give, a count range from min to max, a
 * luck value, a selection weight and a name. Entries come from JSON tables or from converted
 * legacy text lines.
 */
package com.teltavel.plunderrummage.rewards;

import net.minecraft.item.ItemStack;

/**
 * One entry of a reward table: the stack, its count range and its weight.
 */
public class Reward {
    private final ItemStack itemStack;
    private final int min;
    private final int max;
    private final float luck;
    private final float weight;
    private final String name;

    public Reward(ItemStack itemStack, int min, int max, float luck, float weight, String name) {
        this.itemStack = itemStack;
        this.min = min;
        this.max = max;
        this.luck = luck;
        this.weight = weight;
        this.name = name;
    }

    /**
     * Returns the held stack itself, not a copy, so a caller that changes it changes this entry.
     */
    public ItemStack getItemStack() {
        return this.itemStack;
    }

    public int getMin() {
        return this.min;
    }

    public int getMax() {
        return this.max;
    }

    public float getLuck() {
        return this.luck;
    }

    public float getWeight() {
        return this.weight;
    }

    public String getName() {
        return this.name;
    }
}
