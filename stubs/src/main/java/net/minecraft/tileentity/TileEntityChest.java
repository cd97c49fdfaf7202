// Stand-in for the game's TileEntityChest (Minecraft 1.7.10): 27 slots.
package net.minecraft.tileentity;

import net.minecraft.item.ItemStack;

public class TileEntityChest extends TileEntity {
    private final ItemStack[] slots = new ItemStack[27];

    public int func_70302_i_() {
        return slots.length;
    }

    public ItemStack func_70301_a(int slot) {
        return slots[slot];
    }

    public void func_70299_a(int slot, ItemStack stack) {
        // The game also caps the stack size here.
        slots[slot] = stack;
    }
}
