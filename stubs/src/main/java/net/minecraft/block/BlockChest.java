// Stand-in for the game's BlockChest (Minecraft 1.7.10): only what the mod calls.
package net.minecraft.block;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.world.World;

public class BlockChest extends Block {
    public BlockChest(int type) {
    }

    @Override
    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        // Returns true but opens no inventory, unlike the game's chest.
        return true;
    }

    public TileEntity func_149915_a(World world, int metadata) {
        return new TileEntityChest();
    }
}
