// Stand-in for the game's BiomeGenBase (Minecraft 1.7.10): only its name.
package net.minecraft.world.biome;

public class BiomeGenBase {
    public String field_76791_y;

    public BiomeGenBase(String name) {
        this.field_76791_y = name;
    }
}
