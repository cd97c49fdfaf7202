// Stand-in for the game's client (Minecraft 1.7.10): only the client player.
package net.minecraft.client;

import net.minecraft.entity.player.EntityPlayer;

public class Minecraft {
    private static final Minecraft instance = new Minecraft();
    public EntityPlayer field_71439_g;

    public static Minecraft func_71410_x() {
        return instance;
    }
}
