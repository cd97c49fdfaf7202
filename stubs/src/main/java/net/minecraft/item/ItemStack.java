// Stand-in for the game's ItemStack (Minecraft 1.7.10): item, size, damage and tag.
package net.minecraft.item;

import net.minecraft.nbt.NBTTagCompound;

public class ItemStack {
    public int field_77994_a;
    private final Item item;
    /**
     * Fixed at construction; the game's stack can change its damage later.
     */
    private final int damage;
    private NBTTagCompound tag;

    public ItemStack(Item item) {
        this(item, 1, 0);
    }

    public ItemStack(Item item, int size, int damage) {
        this.item = item;
        this.field_77994_a = size;
        this.damage = damage;
    }

    public Item func_77973_b() {
        return item;
    }

    public int func_77960_j() {
        return damage;
    }

    public ItemStack func_77946_l() {
        ItemStack copy = new ItemStack(item, field_77994_a, damage);
        copy.tag = tag == null ? null : (NBTTagCompound) tag.func_74737_b();
        return copy;
    }

    public NBTTagCompound func_77978_p() {
        return tag;
    }

    public void func_77982_d(NBTTagCompound tag) {
        this.tag = tag;
    }

    public boolean func_77942_o() {
        return tag != null;
    }
}
