// Stand-in for the game's Item (Minecraft 1.7.10): only what the mod calls.
package net.minecraft.item;

import java.util.List;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class Item {
    /**
     * These setters ignore their value and return this; the game's Item keeps it.
     */
    public Item func_77625_d(int maxStackSize) {
        return this;
    }

    public Item func_111206_d(String textureName) {
        return this;
    }

    public Item func_77637_a(CreativeTabs tab) {
        return this;
    }

    public Item func_77655_b(String unlocalizedName) {
        return this;
    }

    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
    }

    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        return stack;
    }

    public void func_150895_a(Item item, CreativeTabs tab, List list) {
        list.add(new ItemStack(item));
    }
}
