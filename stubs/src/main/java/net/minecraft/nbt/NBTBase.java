// Stand-in for the game's NBTBase (Minecraft 1.7.10): in memory, no binary format.
package net.minecraft.nbt;

public abstract class NBTBase {
    public abstract NBTBase func_74737_b();
}
