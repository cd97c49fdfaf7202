// Stand-in for the game's TileEntity (Minecraft 1.7.10): position, world, NBT and the id mapping.
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class TileEntity {
    private static final Map<String, Class> classes = new HashMap<String, Class>();
    private static final Map<Class, String> names = new HashMap<Class, String>();
    public World field_145850_b;
    public int field_145851_c, field_145848_d, field_145849_e;
    private boolean invalid;

    static {
        func_145826_a(TileEntityChest.class, "Chest");
    }

    /**
     * A repeated name silently overwrites here; the game throws IllegalArgumentException.
     */
    public static void func_145826_a(Class type, String name) {
        classes.put(name, type);
        names.put(type, name);
    }

    public static TileEntity func_145827_c(NBTTagCompound nbt) {
        Class type = classes.get(nbt.func_74779_i("id"));
        if (type == null) {
            return null;
        }
        try {
            TileEntity tile = (TileEntity) type.newInstance();
            tile.func_145839_a(nbt);
            return tile;
        } catch (ReflectiveOperationException e) {
            // The game logs failures to create the tile entity and returns null instead of
            // throwing.
            throw new RuntimeException(e);
        }
    }

    public World func_145831_w() {
        return field_145850_b;
    }

    public void func_145834_a(World world) {
        this.field_145850_b = world;
    }

    public void func_145839_a(NBTTagCompound nbt) {
        field_145851_c = nbt.func_74762_e("x");
        field_145848_d = nbt.func_74762_e("y");
        field_145849_e = nbt.func_74762_e("z");
    }

    public void func_145841_b(NBTTagCompound nbt) {
        // An unmapped class stores a null id here; the game throws.
        nbt.func_74778_a("id", names.get(getClass()));
        nbt.func_74768_a("x", field_145851_c);
        nbt.func_74768_a("y", field_145848_d);
        nbt.func_74768_a("z", field_145849_e);
    }

    public void func_145845_h() {
    }

    public void func_145843_s() {
        invalid = true;
    }

    public void func_145829_t() {
        invalid = false;
    }

    public boolean func_145837_r() {
        return invalid;
    }
}
