// Replaces the GuffCore library's WorldGenHelper: holds a structure's frame.
package com.teltavel.guffcore.utility;

import net.minecraft.world.World;

public class WorldGenHelper {
    protected final World world;
    protected final int x, y, z, phi, reflectX, reflectZ;

    public WorldGenHelper(World world, int x, int y, int z, int phi, int reflectX, int reflectZ) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        this.phi = phi;
        this.reflectX = reflectX;
        this.reflectZ = reflectZ;
    }
}
