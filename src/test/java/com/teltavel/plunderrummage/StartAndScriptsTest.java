/*
 * Tests of start-up and the script managers, each run on a fresh copy of the shipped config. They
 * check what preInit and init register and load, and which scripts are skipped. They also check
 * how weighted random choices and the spawner fallback behave, what the map's creative list and
 * tooltip show, and how a random map takes its origin from an entity.
 */
package com.teltavel.plunderrummage;

import static org.junit.Assert.*;

import com.teltavel.guffcore.scripting.EntityWrapper;
import com.teltavel.guffcore.scripting.LivingWrapper;
import com.teltavel.guffcore.utility.TaggingUtility;
import com.teltavel.plunderrummage.block.TileEntityTreasureChest;
import com.teltavel.plunderrummage.item.ItemTreasureMap;
import com.teltavel.plunderrummage.main.PlunderBlocks;
import com.teltavel.plunderrummage.main.PlunderItems;
import com.teltavel.plunderrummage.main.PlunderRummage;
import com.teltavel.plunderrummage.rewards.WorldCell;
import com.teltavel.plunderrummage.scripts.MasterManagerPlunderRummage;

import cpw.mods.fml.common.registry.GameData;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

import org.apache.commons.io.FileUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class StartAndScriptsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The master manager is a static instance, so every test works on the same object that
     * TestMod.start loads again.
     */
    private final MasterManagerPlunderRummage master = MasterManagerPlunderRummage.instance;

    private void startShipped() throws Exception {
        TestMod.start(TestMod.copyConfig(folder.getRoot()));
    }

    /**
     * Checks the despawn value 20 set by TestMod, the two registry names under the plunderrummage
     * prefix, and that each script type loaded a shipped script. The shipped difficulties are
     * exactly Easy and Hard, in that order.
     */
    @Test
    public void startReadsConfigRegistersAndLoadsEveryScriptType() throws Exception {
        startShipped();
        assertEquals(TestMod.DESPAWN, PlunderRummage.plunderDespawn);
        assertSame(PlunderBlocks.blockTreasureChest, GameData.getBlockRegistry().func_82594_a("plunderrummage:blockTreasureChest"));
        assertSame(PlunderItems.itemTreasureMap, GameData.getItemRegistry().func_82594_a("plunderrummage:itemTreasureMap"));
        NBTTagCompound tag = new NBTTagCompound();
        // The saved tag rebuilds into the chest class, which shows the tile entity was registered
        // in preInit.
        new TileEntityTreasureChest().func_145841_b(tag);
        assertTrue(TileEntity.func_145827_c(tag) instanceof TileEntityTreasureChest);
        assertEquals(Arrays.asList("Easy", "Hard"), new ArrayList<String>(master.managerDifficulty.getScripts().keySet()));
        assertNotNull(master.managerMap.getScript("Simple"));
        assertNotNull(master.managerSpawner.getScript("Buried"));
        assertNotNull(master.managerModifier.getScript("GoldRush"));
    }

    /**
     * A script with a syntax error and a modifier naming an unknown item are left out without
     * stopping the load. A modifier with no itemId becomes global. A spawner whose shouldGenerate
     * is false loads but is never returned.
     */
    @Test
    public void brokenAndUnknownScriptsAreLeftOutAndChoicesFollowTheWeights() throws Exception {
        File dir = TestMod.copyConfig(folder.getRoot());
        FileUtils.writeStringToFile(new File(dir, "Scripts/Difficulty/Broken.js"), "function (");
        FileUtils.writeStringToFile(new File(dir, "Scripts/Modifier/Unknown.js"), "var itemId = 'minecraft:nothing';");
        File global = new File(dir, "Scripts/Modifier/Everything.js");
        FileUtils.writeStringToFile(global, "function modifyReward(reward, difficulty) { return reward; }");
        FileUtils.writeStringToFile(new File(dir, "Scripts/Map/HardOnly.js"), "function getWeight(difficulty) { return difficulty == 'Hard' ? 1 : 0; }");
        FileUtils.writeStringToFile(new File(dir, "Scripts/Spawner/Desert.js"), "var biomeName = 'Desert'; function getWeight(d) { return 1; } function shouldGenerate(cell, d) { return false; }");
        TestMod.start(dir);

        // Broken.js doesn't load, so only the two shipped difficulties remain.
        assertEquals(2, master.managerDifficulty.getScripts().size());
        assertNull(master.managerModifier.getScript("Unknown"));
        // Only the shipped gold modifier is tied to gold ingots; Everything.js, having no itemId,
        // is the one global modifier.
        assertEquals(1, master.managerModifier.specificModifiers.get(GameData.getItemRegistry().func_82594_a("minecraft:gold_ingot")).size());
        assertEquals(1, master.managerModifier.globalModifiers.size());

        Random random = new Random(1);
        int easy = 0;
        for (int i = 0; i < 400; ++i) {
            // Easy weighs 3 and Hard 1, so about 300 of 400 draws should be Easy; the range 260 to
            // 340 leaves room for chance.
            if (master.managerDifficulty.getRandom(random).getScriptName().equals("Easy")) ++easy;
            // HardOnly weighs 0 for Easy, so Simple is the only map type drawn for Easy.
            assertEquals("Simple", master.managerMap.getRandom(random, "Easy").getScriptName());
        }
        assertTrue("Easy weighs 3, Hard 1: " + easy, easy > 260 && easy < 340);

        World world = new World(1, false);
        WorldCell cell = new WorldCell(world, 0, 64, 0, TileEntityTreasureChest.getNewTreasureChest(0, 64, 0, world));
        // Desert matches the biome but declines to generate, and Ocean finds nothing either, so
        // both return null. The shipped Buried script answers for "none".
        assertNull(master.managerSpawner.getRandom(cell, "Desert", random, "Easy"));
        assertNull(master.managerSpawner.getRandom(cell, "Ocean", random, "Easy"));
        assertEquals("Buried", master.managerSpawner.getRandom(cell, "none", random, "Easy").getScriptName());

        // After reloading without the file, there are no global modifiers and still one specific
        // entry, so the lists are rebuilt rather than added to.
        global.delete();
        master.loadScripts();
        assertEquals(0, master.managerModifier.globalModifiers.size());
        assertEquals(1, master.managerModifier.specificModifiers.size());
    }

    /**
     * The creative list gives 2 difficulties times the Simple type, 2 stacks in all, in the
     * difficulties' order.
     */
    @Test
    public void creativeListHoldsOneMapPerDifficultyAndTypeWithItsTooltip() throws Exception {
        startShipped();
        EntityPlayer player = new EntityPlayer(new World(1, true));
        player.field_70165_t = 10.7;
        player.field_70163_u = 64;
        player.field_70161_v = -3.7;
        // The creative maps take their origin from this client player: x 10.7 and z -3.7 show as
        // 10 and -3, cut toward zero.
        Minecraft.func_71410_x().field_71439_g = player;
        List<ItemStack> maps = new ArrayList<ItemStack>();
        PlunderItems.itemTreasureMap.func_150895_a(PlunderItems.itemTreasureMap, CreativeTabs.field_78035_l, maps);

        assertEquals(2, maps.size());
        ItemStack hard = maps.get(1);
        assertEquals("Hard", TaggingUtility.getString(hard, "mapInfo", "difficulty"));
        assertEquals("Simple", TaggingUtility.getString(hard, "mapInfo", "mapType"));
        int stages = TaggingUtility.getInt(hard, "mapInfo", "stages");
        // Hard draws between 2 and 4 stages.
        assertTrue(stages >= 2 && stages <= 4);

        TaggingUtility.setInt(hard, "mapInfo", "regionX", 30);
        TaggingUtility.setInt(hard, "mapInfo", "regionZ", -40);
        TaggingUtility.setInt(hard, "mapInfo", "range", 5);
        List<String> tooltip = new ArrayList<String>();
        // Until generateCoords is set the tooltip stops at three lines, even though the region
        // values are present.
        PlunderItems.itemTreasureMap.func_77624_a(hard, player, tooltip, false);
        assertEquals(Arrays.asList("Difficulty: Hard", "Stages: " + stages, "Origin: (10, 64, -3)"), tooltip);
        TaggingUtility.setBoolean(hard, "mapInfo", "generateCoords", true);
        tooltip.clear();
        PlunderItems.itemTreasureMap.func_77624_a(hard, player, tooltip, false);
        // Once generateCoords is true, a fourth line reports the region.
        assertEquals("Search within 5 blocks of (30, -40)", tooltip.get(3));
    }

    /**
     * generateRandomMap takes its origin from the wrapped entity: x -20.5 becomes -20, cut toward
     * zero rather than floored to -21. The stage range depends on the difficulty drawn: 1 to 2 for
     * Easy, 2 to 4 for Hard.
     */
    @Test
    public void randomMapStartsAtTheEntity() throws Exception {
        startShipped();
        EntityPlayer player = new EntityPlayer(new World(3, false));
        player.field_70165_t = -20.5;
        player.field_70163_u = 70;
        player.field_70161_v = 8;
        ItemStack map = ItemTreasureMap.generateRandomMap((LivingWrapper) EntityWrapper.wrapEntity(player));

        assertSame(PlunderItems.itemTreasureMap, map.func_77973_b());
        assertEquals(-20, TaggingUtility.getInt(map, "mapInfo", "xCoord"));
        assertEquals(70, TaggingUtility.getInt(map, "mapInfo", "yCoord"));
        assertEquals(8, TaggingUtility.getInt(map, "mapInfo", "zCoord"));
        assertEquals("Simple", TaggingUtility.getString(map, "mapInfo", "mapType"));
        String difficulty = TaggingUtility.getString(map, "mapInfo", "difficulty");
        int stages = TaggingUtility.getInt(map, "mapInfo", "stages");
        assertTrue(difficulty.equals("Easy") ? stages >= 1 && stages <= 2 : stages >= 2 && stages <= 4);
    }
}
