/*
 * copyConfig copies the shipped config folder into a test's folder, overwrites plunderrummage.cfg
 * so that plunderDespawn reads 20, and returns the PlunderRummage subfolder for the test to edit.
 * start runs preInit and then init, so a test makes its edits before calling it. map builds a
 * stack with origin (0, 64, 0) and type Simple, and findChest returns the single chest whose
 * func_145837_r is false, or null if there is none.
 */
package com.teltavel.plunderrummage;

import com.teltavel.plunderrummage.block.TileEntityTreasureChest;
import com.teltavel.plunderrummage.item.ItemTreasureMap;
import com.teltavel.plunderrummage.main.PlunderItems;
import com.teltavel.plunderrummage.main.PlunderRummage;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import java.io.File;
import java.io.IOException;

import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import org.apache.commons.io.FileUtils;

/**
 * Starts the mod as the game does, on a copy of the shipped config that a test may change first.
 */
public class TestMod {
    public static final int DESPAWN = 20;

    public static File copyConfig(File dir) throws IOException {
        FileUtils.copyDirectory(new File("config"), dir);
        FileUtils.writeStringToFile(new File(dir, "plunderrummage.cfg"), "general.plunderDespawn=" + DESPAWN + "\n");
        return new File(dir, "PlunderRummage");
    }

    public static void start(File modDir) {
        PlunderRummage mod = new PlunderRummage();
        // preInit gets the parent of the mod folder as its config directory, so the mod folder it
        // derives is the one copyConfig returned.
        mod.preInit(new FMLPreInitializationEvent(modDir.getParentFile(), "plunderrummage"));
        mod.init(new FMLInitializationEvent());
    }

    public static ItemStack map(String difficulty, int stages) {
        ItemStack map = new ItemStack(PlunderItems.itemTreasureMap);
        ItemTreasureMap.setAttributes(map, 0, 64, 0, difficulty, stages, "Simple");
        return map;
    }

    public static TileEntityTreasureChest findChest(World world) {
        TileEntityTreasureChest found = null;
        for (TileEntity tile : world.field_147482_g) {
            if (tile instanceof TileEntityTreasureChest && !tile.func_145837_r()) {
                // A second matching chest fails the calling test at once.
                if (found != null) {
                    throw new AssertionError("more than one chest");
                }
                found = (TileEntityTreasureChest) tile;
            }
        }
        return found;
    }
}
