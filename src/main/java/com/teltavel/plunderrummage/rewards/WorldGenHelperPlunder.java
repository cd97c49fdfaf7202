package com.teltavel.plunderrummage.rewards;

import com.teltavel.guffcore.utility.WorldGenHelper;
import com.teltavel.plunderrummage.block.TileEntityTreasureChest;

import net.minecraft.world.World;

/**
 * The cell's frame, with the chest that records every block it changes.
 */
public class WorldGenHelperPlunder extends WorldGenHelper {
    private final TileEntityTreasureChest chest;

    public WorldGenHelperPlunder(World world, int x, int y, int z, int phi, int reflectX, int reflectZ, TileEntityTreasureChest chest) {
        super(world, x, y, z, phi, reflectX, reflectZ);
        this.chest = chest;
    }
}
