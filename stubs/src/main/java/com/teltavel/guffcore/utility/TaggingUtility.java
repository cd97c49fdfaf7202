// Replaces the GuffCore library's TaggingUtility: values in a named sub-compound of a stack's tag.
package com.teltavel.guffcore.utility;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class TaggingUtility {
    private static NBTTagCompound compound(ItemStack stack, String name) {
        if (!stack.func_77942_o()) {
            stack.func_77982_d(new NBTTagCompound());
        }
        NBTTagCompound tag = stack.func_77978_p();
        if (!tag.func_74764_b(name)) {
            tag.func_74782_a(name, new NBTTagCompound());
        }
        return tag.func_74775_l(name);
    }

    public static String getString(ItemStack stack, String compound, String key) {
        return compound(stack, compound).func_74779_i(key);
    }

    public static int getInt(ItemStack stack, String compound, String key) {
        return compound(stack, compound).func_74762_e(key);
    }

    public static boolean getBoolean(ItemStack stack, String compound, String key) {
        return compound(stack, compound).func_74767_n(key);
    }

    public static void setString(ItemStack stack, String compound, String key, String value) {
        compound(stack, compound).func_74778_a(key, value);
    }

    public static void setInt(ItemStack stack, String compound, String key, int value) {
        compound(stack, compound).func_74768_a(key, value);
    }

    public static void setBoolean(ItemStack stack, String compound, String key, boolean value) {
        compound(stack, compound).func_74757_a(key, value);
    }
}
