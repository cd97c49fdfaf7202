/*
 * Tests the treasure chest block and its tile entity on worlds built in the test itself. Before
 * each test the mod is started afresh on a copy of the config in a new temporary folder. One test
 * counts the "crit" particles a display call makes. One uses a "Hard" map to make a hidden chest,
 * opens it, and checks that only this chest ends after TestMod.DESPAWN + 1 ticks, leaving grass at
 * y 63 and stone beneath across the 5 by 5 around it. One saves an opened chest to a tag and loads
 * it into another world.
 */
package com.teltavel.plunderrummage;

import static org.junit.Assert.*;

import com.teltavel.plunderrummage.block.TileEntityTreasureChest;
import com.teltavel.plunderrummage.main.PlunderBlocks;
import com.teltavel.plunderrummage.main.PlunderItems;

import cpw.mods.fml.common.registry.GameData;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.world.World;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TreasureChestTest {
    /**
     * JUnit makes a new folder before each test and deletes it after, so each test reads its own
     * copy of the config and no test sees files another test wrote.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void startMod() throws Exception {
        // Rules wrap the @Before methods, so the folder already exists here, and each test gets a
        // mod started on its own copy of the config.
        TestMod.start(TestMod.copyConfig(folder.getRoot()));
    }

    private static Block block(String name) {
        // assertSame on the result works because the registry returns the one instance it stored
        // under that name.
        return GameData.getBlockRegistry().func_82594_a(name);
    }

    private static void open(World world, TileEntity chest) {
        // Activates the treasure chest block at the chest's own coordinates as a new player in
        // that world; the side and hit values are fixed.
        PlunderBlocks.blockTreasureChest.func_149727_a(world, chest.field_145851_c, chest.field_145848_d, chest.field_145849_e, new EntityPlayer(world), 1, 0.5F, 0.5F, 0.5F);
    }

    private static void tick(World world, int times) {
        // A count of 0 or less makes no call.
        for (int i = 0; i < times; ++i) {
            world.func_72939_s();
        }
    }

    @Test
    public void displayTickGivesNineCritsAboveTheBlock() {
        // A one-element array, so that the anonymous World below can count into it; a captured
        // local int could not be changed.
        final int[] crits = new int[1];
        World world = new World(1, true) {
            @Override
            public void func_72869_a(String particle, double x, double y, double z, double motionX, double motionY, double motionZ) {
                assertEquals("crit", particle);
                // Each particle must fall within 0.75 of the block's centre on x and z, and 1.25
                // to 1.5 above its base: for (5, 64, -3) that is x 4.75 to 6.25, y 65.25 to 65.5
                // and z -3.25 to -1.75.
                assertTrue(x >= 4.75 && x <= 6.25 && y >= 65.25 && y <= 65.5 && z >= -3.25 && z <= -1.75);
                ++crits[0];
            }
        };
        // The fixed seed makes the call's random draws the same on every run.
        PlunderBlocks.blockTreasureChest.func_149734_b(world, 5, 64, -3, new Random(4));
        assertEquals(9, crits[0]);
    }

    @Test
    public void openedHiddenChestPutsBackTheSiteAndOthersStay() {
        World world = new World(11, false);
        PlunderItems.itemTreasureMap.func_77659_a(TestMod.map("Hard", 1), world, new EntityPlayer(world));
        TileEntityTreasureChest chest = TestMod.findChest(world);
        int x = chest.field_145851_c, y = chest.field_145848_d, z = chest.field_145849_e;
        // Dirt here now but grass once the chest ends, so the test can tell the site was put back
        // rather than never changed.
        assertSame(block("minecraft:dirt"), world.func_147439_a(x, 63, z));

        world.func_147449_b(3, 64, 3, PlunderBlocks.blockTreasureChest);
        TileEntity placed = world.func_147438_o(3, 64, 3);
        // The placed chest is opened first, so by the end it has had 2 × DESPAWN ticks since
        // opening and still must not end; only the hidden chest is removed.
        open(world, placed);
        tick(world, TestMod.DESPAWN);
        open(world, chest);
        tick(world, TestMod.DESPAWN);
        // After exactly DESPAWN ticks since its opening, func_145837_r is still false, and the
        // next single tick turns it true, which fixes the delay at DESPAWN + 1.
        assertFalse(chest.func_145837_r());
        tick(world, 1);

        assertTrue(chest.func_145837_r());
        assertFalse(placed.func_145837_r());
        assertSame(placed, TestMod.findChest(world));
        // Checks every column from x-2 to x+2 and z-2 to z+2: grass at y 63 and stone from the
        // chest's y up to 62, so a chest at y 60 means stone at 60, 61 and 62.
        for (int dx = -2; dx <= 2; ++dx) {
            for (int dz = -2; dz <= 2; ++dz) {
                assertSame(block("minecraft:grass"), world.func_147439_a(x + dx, 63, z + dz));
                for (int dy = y; dy < 63; ++dy) {
                    assertSame(block("minecraft:stone"), world.func_147439_a(x + dx, dy, z + dz));
                }
            }
        }

        ItemStack gold = new ItemStack(GameData.getItemRegistry().func_82594_a("minecraft:gold_ingot"));
        // The stack is put in slot 26 after the hidden chest has ended, and assertSame requires
        // copyInventory to pass on that very object, not an equal copy.
        chest.func_70299_a(26, gold);
        chest.copyInventory((TileEntityTreasureChest) placed);
        assertSame(gold, ((TileEntityTreasureChest) placed).func_70301_a(26));
    }

    @Test
    public void savedChestKeepsItsStateReplacedBlocksAndTarget() {
        // Seed 2 makes the chest volatile.
        World world = new World(2, false);
        // These three numbers come back below as teleportX, teleportY and teleportZ, so they must
        // survive the save.
        TileEntityTreasureChest chest = TileEntityTreasureChest.getNewTreasureChest(7, 8, 9, world);
        world.func_147455_a(4, 70, 4, new TileEntityChest());
        chest.setBlockData(4, 70, 4);
        chest.setBlockData(5, 63, 5);
        // Marked opened before saving; the loaded copy is never opened, yet it still ends after
        // the ticks below.
        chest.setOpened();
        NBTTagCompound tag = new NBTTagCompound();
        chest.func_145841_b(tag);

        // Built from the tag alone, not from chest, so each checked value must have gone through
        // the save.
        TileEntityTreasureChest loaded = (TileEntityTreasureChest) TileEntity.func_145827_c(tag);
        assertTrue(loaded.getIsVolatile());
        assertEquals(7, loaded.teleportX);
        assertEquals(8, loaded.teleportY);
        assertEquals(9, loaded.teleportZ);

        World other = new World(3, false);
        // Placed away from both recorded positions, so whatever happens at them comes from the
        // saved data, not from where the chest sits.
        other.func_147455_a(0, 80, 0, loaded);
        // Cobblestone goes in first so that grass there afterwards can only come from the restore.
        other.func_147465_d(5, 63, 5, block("minecraft:cobblestone"), 0, 2);
        tick(other, TestMod.DESPAWN + 1);
        assertTrue(loaded.func_145837_r());
        assertSame(block("minecraft:grass"), other.func_147439_a(5, 63, 5));
        // The other world never had a chest at (4, 70, 4), so this shows the saved data put the
        // tile entity back.
        assertTrue(other.func_147438_o(4, 70, 4) instanceof TileEntityChest);
    }
}
