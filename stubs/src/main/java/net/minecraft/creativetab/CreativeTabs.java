// Stand-in for the game's CreativeTabs (Minecraft 1.7.10): only the tabs the mod uses.
package net.minecraft.creativetab;

public class CreativeTabs {
    public static final CreativeTabs field_78031_c = new CreativeTabs();
    public static final CreativeTabs field_78035_l = new CreativeTabs();
}
