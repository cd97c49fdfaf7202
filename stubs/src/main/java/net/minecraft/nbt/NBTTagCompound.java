// Stand-in for the game's NBTTagCompound (Minecraft 1.7.10): in memory, no binary format.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class NBTTagCompound extends NBTBase {
    private final Map<String, Object> tags = new HashMap<String, Object>();

    @SuppressWarnings("unchecked")
    private <T> T get(String key, T fallback) {
        Object value = tags.get(key);
        return value == null ? fallback : (T) value;
    }

    public void func_74757_a(String key, boolean value) {
        tags.put(key, value);
    }

    public boolean func_74767_n(String key) {
        return get(key, false);
    }

    public void func_74768_a(String key, int value) {
        tags.put(key, value);
    }

    public int func_74762_e(String key) {
        return get(key, 0);
    }

    public void func_74778_a(String key, String value) {
        tags.put(key, value);
    }

    public String func_74779_i(String key) {
        return get(key, "");
    }

    public void func_74783_a(String key, int[] value) {
        tags.put(key, value);
    }

    public int[] func_74759_k(String key) {
        return get(key, new int[0]);
    }

    public void func_74782_a(String key, NBTBase value) {
        tags.put(key, value);
    }

    public NBTTagCompound func_74775_l(String key) {
        return get(key, new NBTTagCompound());
    }

    /**
     * The type argument is ignored here; the game returns an empty list when the stored list holds
     * tags of another type.
     */
    public NBTTagList func_150295_c(String key, int type) {
        return get(key, new NBTTagList());
    }

    public boolean func_74764_b(String key) {
        return tags.containsKey(key);
    }

    @Override
    public NBTBase func_74737_b() {
        NBTTagCompound copy = new NBTTagCompound();
        for (Map.Entry<String, Object> entry : tags.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof NBTBase) {
                value = ((NBTBase) value).func_74737_b();
            } else if (value instanceof int[]) {
                value = ((int[]) value).clone();
            }
            copy.tags.put(entry.getKey(), value);
        }
        return copy;
    }
}
