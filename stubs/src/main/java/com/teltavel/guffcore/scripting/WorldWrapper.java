// Replaces the GuffCore library's WorldWrapper: a world as scripts see it.
package com.teltavel.guffcore.scripting;

import net.minecraft.world.World;

public class WorldWrapper {
    public final World theWorld;

    private WorldWrapper(World world) {
        this.theWorld = world;
    }

    public static WorldWrapper wrap(World world) {
        return new WorldWrapper(world);
    }
}
