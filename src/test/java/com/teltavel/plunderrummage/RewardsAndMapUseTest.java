/*
 * End-to-end tests of reward tables and treasure map use, each run on a fresh copy of the shipped
 * config in a temporary folder that a test may edit before starting the mod. They cover which
 * difficulty each table file feeds and how legacy text tables are converted. They also cover a
 * map's first and later uses on server and client, its refusal outside the overworld, and how a
 * WorldCell turns, mirrors, records and restores blocks. Worlds are built from a seed and a client
 * flag, so the random draws repeat from run to run.
 */
package com.teltavel.plunderrummage;

import static org.junit.Assert.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teltavel.guffcore.utility.TaggingUtility;
import com.teltavel.plunderrummage.block.TileEntityTreasureChest;
import com.teltavel.plunderrummage.main.PlunderBlocks;
import com.teltavel.plunderrummage.main.PlunderItems;
import com.teltavel.plunderrummage.rewards.ChestLogic;
import com.teltavel.plunderrummage.rewards.WorldCell;
import com.teltavel.plunderrummage.scripts.MasterManagerPlunderRummage;

import cpw.mods.fml.common.registry.GameData;

import java.io.File;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import org.apache.commons.io.FileUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RewardsAndMapUseTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Gives the registry name of the stack's item, for comparing with names like
     * minecraft:diamond.
     */
    private static String itemName(ItemStack stack) {
        return GameData.getItemRegistry().func_148750_c(stack.func_77973_b());
    }

    /**
     * Runs only the named difficulty's generateReward on a chest at (0, 64, 0) with a one-stage
     * map. Spawners and modifiers are left out, so slot contents come straight from the tables.
     */
    private static TileEntityTreasureChest fill(String difficulty) {
        World world = new World(5, false);
        TileEntityTreasureChest chest = TileEntityTreasureChest.getNewTreasureChest(0, 64, 0, world);
        MasterManagerPlunderRummage.instance.managerDifficulty.getScript(difficulty).generateReward(TestMod.map(difficulty, 1), chest, new EntityPlayer(world));
        return chest;
    }

    /**
     * Table files are named order.Difficulty.extension, and their rewards go to the list named by
     * the middle part. Emptying Table first leaves Hard with only the converted Diamonds line, so
     * every filled Hard slot must hold diamonds.
     */
    @Test
    public void tablesGoToTheirDifficultyAndLegacyTablesAreConverted() throws Exception {
        File dir = TestMod.copyConfig(folder.getRoot());
        File tables = new File(dir, "Table");
        // This removes the shipped tables, so each table file written below is its difficulty's
        // only table.
        FileUtils.cleanDirectory(tables);
        FileUtils.writeStringToFile(new File(tables, "03.Easy.json"), "[{\"name\":\"Gems\",\"item\":\"minecraft:emerald\",\"meta\":0,\"min\":1,\"max\":1,\"weight\":1,\"luck\":0}]");
        // Of the three legacy lines only Diamonds survives: Bad has a non-numeric min and Ghost an
        // unknown item id. The converted file therefore holds one entry.
        FileUtils.writeStringToFile(new File(tables, "04.Hard.txt"), "Diamonds,id:264&0,min:1,max:3,weight:5,luck:0\nBad,id:264,min:x\nGhost,id:9999,min:1,max:1,weight:1,luck:0\n");
        // A truncated JSON file and a non-table .md file must not stop the other tables from
        // loading.
        FileUtils.writeStringToFile(new File(tables, "05.Hard.json"), "[{\"name\":");
        FileUtils.writeStringToFile(new File(tables, "notes.md"), "not a table");
        TestMod.start(dir);

        // The last Easy entry is read, not the first, because addReward appends to a static map.
        assertEquals("Gems", ChestLogic.getAll().get("Easy").get(ChestLogic.getAll().get("Easy").size() - 1).getName());
        assertEquals("minecraft:emerald", itemName(fill("Easy").func_70301_a(2)));
        TileEntityTreasureChest hard = fill("Hard");
        for (int slot = 0; slot < 5; ++slot) {
            assertEquals("minecraft:diamond", itemName(hard.func_70301_a(slot)));
            // Each count stays within the Diamonds line's max of 3.
            assertTrue(hard.func_70301_a(slot).field_77994_a <= 3);
        }

        // Conversion renames the .txt file to .deprecated and writes a .json file with the same
        // stem.
        assertFalse(new File(tables, "04.Hard.txt").exists());
        assertTrue(new File(tables, "04.Hard.deprecated").exists());
        JsonArray converted = new JsonParser().parse(FileUtils.readFileToString(new File(tables, "04.Hard.json"))).getAsJsonArray();
        assertEquals(1, converted.size());
        JsonObject diamonds = converted.get(0).getAsJsonObject();
        assertEquals("minecraft:diamond", diamonds.get("item").getAsString());
        assertEquals(3, diamonds.get("max").getAsInt());
    }

    /**
     * Hard gets a single Gold table with counts from 2 to 5. Plain and Held both weigh 0 and are
     * reached only through the mapType set at the end of this test. Held generates a chest only
     * when a player is passed.
     */
    @Test
    public void firstUseHidesAFilledChestAndLaterUsesGoToTheMapScript() throws Exception {
        File dir = TestMod.copyConfig(folder.getRoot());
        FileUtils.writeStringToFile(new File(dir, "Table/02.Hard.json"), "[{\"name\":\"Gold\",\"item\":\"minecraft:gold_ingot\",\"meta\":0,\"min\":2,\"max\":5,\"weight\":1,\"luck\":0}]");
        FileUtils.writeStringToFile(new File(dir, "Scripts/Map/Plain.js"), "function getWeight(d) { return 0; }");
        FileUtils.writeStringToFile(new File(dir, "Scripts/Map/Held.js"), "function getWeight(d) { return 0; } function shouldGenerateChest(map, world, player) { return player != null; }");
        TestMod.start(dir);
        World server = new World(11, false);
        EntityPlayer player = new EntityPlayer(server);
        ItemStack map = TestMod.map("Hard", 2);

        // The first server use returns the same stack, hides the chest and marks the map with
        // generateCoords.
        assertSame(map, PlunderItems.itemTreasureMap.func_77659_a(map, server, player));
        assertTrue(TaggingUtility.getBoolean(map, "mapInfo", "generateCoords"));
        int regionX = TaggingUtility.getInt(map, "mapInfo", "regionX");
        int regionZ = TaggingUtility.getInt(map, "mapInfo", "regionZ");
        int range = TaggingUtility.getInt(map, "mapInfo", "range");
        // TestMod.map puts the origin at (0, 64, 0), so the region centre's distance is just
        // hypot(regionX, regionZ). The bounds allow a block of rounding on either side.
        double distance = Math.hypot(regionX, regionZ);
        assertTrue(distance >= 149 && distance <= 401 && range >= 16 && range <= 32);

        TileEntityTreasureChest chest = TestMod.findChest(server);
        int x = chest.field_145851_c, y = chest.field_145848_d, z = chest.field_145849_e;
        // The extra block is spare room beyond the drawn radius.
        assertTrue(Math.hypot(x - regionX, z - regionZ) <= range + 1);
        assertSame(PlunderBlocks.blockTreasureChest, server.func_147439_a(x, y, z));
        assertEquals("minecraft:dirt", GameData.getBlockRegistry().func_148750_c(server.func_147439_a(x, 63, z)));
        for (int slot = 0; slot < 5; ++slot) {
            int count = chest.func_70301_a(slot).field_77994_a;
            // Gold is drawn from 2 to 5 and GoldRush triples it on Hard, so every count is a
            // multiple of 3 from 6 to 15.
            assertTrue("GoldRush triples Hard gold: " + count, count % 3 == 0 && count >= 6 && count <= 15);
        }
        // Five reward slots are filled, so slot 5 is the first empty one. The follow-up map lands
        // there with 2 - 1 = 1 stage and the chest's x as its origin.
        ItemStack next = chest.func_70301_a(5);
        assertSame(PlunderItems.itemTreasureMap, next.func_77973_b());
        assertEquals(1, TaggingUtility.getInt(next, "mapInfo", "stages"));
        assertEquals(x, TaggingUtility.getInt(next, "mapInfo", "xCoord"));
        assertEquals("Hard", TaggingUtility.getString(next, "mapInfo", "difficulty"));

        // A second server use must not hide another chest; findChest would throw if it found two.
        PlunderItems.itemTreasureMap.func_77659_a(map, server, player);
        assertSame(chest, TestMod.findChest(server));
        // A client-side use reports the stored region in chat, in the same words the tooltip uses.
        EntityPlayer clientPlayer = new EntityPlayer(new World(11, true));
        PlunderItems.itemTreasureMap.func_77659_a(map, clientPlayer.field_70170_p, clientPlayer);
        assertEquals("Search within " + range + " blocks of (" + regionX + ", " + regionZ + ")", clientPlayer.chat.get(0));

        // A one-stage map must leave no follow-up map in its chest.
        World other = new World(12, false);
        PlunderItems.itemTreasureMap.func_77659_a(TestMod.map("Easy", 1), other, player);
        TileEntityTreasureChest last = TestMod.findChest(other);
        for (int slot = 0; slot < last.func_70302_i_(); ++slot) {
            assertTrue(last.func_70301_a(slot) == null || last.func_70301_a(slot).func_77973_b() != PlunderItems.itemTreasureMap);
        }

        // A map whose mapType names a weight-0 script still hides a chest. Held gets its player
        // here, so it generates.
        for (String type : new String[]{"Plain", "Held"}) {
            World world = new World(13, false);
            ItemStack typed = TestMod.map("Easy", 1);
            TaggingUtility.setString(typed, "mapInfo", "mapType", type);
            PlunderItems.itemTreasureMap.func_77659_a(typed, world, player);
            assertNotNull(type, TestMod.findChest(world));
        }
    }

    /**
     * With field_71093_bK set to -1, a server use hides no chest and leaves generateCoords unset.
     * A client use only sends a refusal to that player's chat.
     */
    @Test
    public void mapsDoNothingOutsideTheOverworld() throws Exception {
        TestMod.start(TestMod.copyConfig(folder.getRoot()));
        World server = new World(1, false);
        EntityPlayer player = new EntityPlayer(server);
        player.field_71093_bK = -1;
        ItemStack map = TestMod.map("Easy", 1);
        PlunderItems.itemTreasureMap.func_77659_a(map, server, player);
        assertNull(TestMod.findChest(server));
        assertFalse(TaggingUtility.getBoolean(map, "mapInfo", "generateCoords"));

        EntityPlayer clientPlayer = new EntityPlayer(new World(1, true));
        clientPlayer.field_71093_bK = -1;
        PlunderItems.itemTreasureMap.func_77659_a(map, clientPlayer.field_70170_p, clientPlayer);
        assertEquals("Why would anyone hide treasure here...?", clientPlayer.chat.get(0));
        // The server player receives no chat message; only the client side replies.
        assertTrue(player.chat.isEmpty());
    }

    /**
     * A WorldCell maps local coordinates through a rotation and two mirror signs drawn from the
     * world's random. Each block it replaces is recorded in the chest, so replaceBlocks can put it
     * back.
     */
    @Test
    public void worldCellTurnsMirrorsAndRecordsItsChanges() throws Exception {
        TestMod.start(TestMod.copyConfig(folder.getRoot()));
        // Seed 2 draws phi 90, reflectX 1 and reflectZ -1: the local (2, 1) lies at (-1, -2).
        World world = new World(2, false);
        TileEntityTreasureChest chest = TileEntityTreasureChest.getNewTreasureChest(10, 64, 10, world);
        WorldCell cell = new WorldCell(world, 10, 64, 10, chest);
        cell.setBlock(2, -1, 1, "minecraft:cobblestone");
        // The cell's origin (10, 64, 10) plus the turned offset (-1, -1, -2) gives world (9, 63,
        // 8).
        assertEquals("minecraft:cobblestone", GameData.getBlockRegistry().func_148750_c(world.func_147439_a(9, 63, 8)));
        assertEquals("minecraft:cobblestone", cell.getBlockId(2, -1, 1));

        // replace writes only when the current id and metadata match the first pair. Dirt doesn't
        // match the cobblestone, so the first call changes nothing; the second matches and writes
        // planks with metadata 3.
        cell.replace(2, -1, 1, "minecraft:dirt", 0, "minecraft:planks", 0);
        assertEquals("minecraft:cobblestone", cell.getBlockId(2, -1, 1));
        cell.replace(2, -1, 1, "minecraft:cobblestone", 0, "minecraft:planks", 3);
        assertEquals("minecraft:planks", cell.getBlockId(2, -1, 1));
        assertEquals(3, cell.getBlockMetadata(2, -1, 1));

        // getTopBlock returns the local y just above the column's highest block: 0 while the top
        // block is at -1, and 1 once stone sits at 0.
        assertEquals(0, cell.getTopBlock(2, 1));
        cell.setBlock(2, 0, 1, "minecraft:stone");
        assertEquals(1, cell.getTopBlock(2, 1));

        // The second placeTreasure doesn't move the chest. It stays at local (0, -1, 0), which is
        // world (10, 63, 10), and exactly one chest is found.
        cell.placeTreasure(0, -1, 0);
        cell.placeTreasure(1, -1, 0);
        assertSame(chest, world.func_147438_o(10, 63, 10));
        assertSame(chest, TestMod.findChest(world));

        // replaceBlocks restores the recorded blocks, so both the changed spot and the chest's
        // spot return to grass.
        chest.replaceBlocks();
        assertEquals("minecraft:grass", GameData.getBlockRegistry().func_148750_c(world.func_147439_a(9, 63, 8)));
        assertEquals("minecraft:grass", GameData.getBlockRegistry().func_148750_c(world.func_147439_a(10, 63, 10)));
    }
}
