// Stand-in for the game's Block (Minecraft 1.7.10): only what the mod calls.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class Block {
    public static class SoundType {
    }

    public static final Block.SoundType field_149766_f = new SoundType();

    protected Block() {
    }

    /**
     * Setters here ignore their argument and return this; the game's Block keeps the value, such
     * as hardness or resistance.
     */
    public Block func_149647_a(CreativeTabs tab) {
        return this;
    }

    public Block func_149663_c(String unlocalizedName) {
        return this;
    }

    public Block func_149658_d(String textureName) {
        return this;
    }

    public Block func_149752_b(float resistance) {
        return this;
    }

    public Block func_149711_c(float hardness) {
        return this;
    }

    public Block func_149672_a(SoundType sound) {
        return this;
    }

    public Block func_149675_a(boolean tickRandomly) {
        return this;
    }

    public void func_149734_b(World world, int x, int y, int z, Random random) {
    }

    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        return false;
    }
}
