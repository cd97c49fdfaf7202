/*
 * Manages reward tables stored in a "Table" directory under the proxy directory, through one
 * shared instance. When an instance is built it creates that directory if it is absent, and flags
 * whether the directory was missing or empty (read through needsDownloaded). load goes through
 * each file in the directory. A .json file is parsed as an array of reward objects, and a .txt
 * file is parsed line by line as comma-separated, colon-keyed records. Each reward is added to
 * ChestLogic under a difficulty name taken from the file name, and is also handed to that
 * difficulty's script when one exists. Each .txt table is then renamed to .deprecated and its
 * parsed rewards are written to a .json file beside it.
 */
package com.teltavel.plunderrummage.rewards;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.teltavel.guffcore.utility.CSVParser;
import com.teltavel.plunderrummage.main.PlunderRummage;
import com.teltavel.plunderrummage.scripts.MasterManagerPlunderRummage;
import com.teltavel.plunderrummage.scripts.PlunderScriptDifficulty;

import cpw.mods.fml.common.registry.GameData;

import java.io.File;
import java.io.FileReader;
import java.io.PrintWriter;
import java.util.List;
import java.util.Scanner;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import org.apache.commons.io.FileUtils;

public class RewardManager {
    /**
     * Set true only by makeDirectory, when the directory had to be created or had no entries;
     * nothing in this class sets it back to false.
     */
    private boolean needsDownload = false;

    /**
     * Built when the class is first loaded, so PlunderRummage.proxy must already be set by then;
     * init swaps in a fresh instance.
     */
    private static RewardManager instance = new RewardManager();
    /**
     * Field initializers run before the constructor body, so dir is already set when makeDirectory
     * reads it.
     */
    private File dir = new File(PlunderRummage.proxy.getDirectory() + "/Table");

    private RewardManager() {
        this.makeDirectory();
    }

    public static RewardManager getInstance() {
        return instance;
    }

    private void makeDirectory() {
        if (!this.dir.exists()) {
            this.needsDownload = true;
            this.dir.mkdirs();
        } else if (this.dir.list().length == 0) {
            this.needsDownload = true;
        }

    }

    /**
     * Builds a new instance, which repeats the directory check; references obtained earlier from
     * getInstance still point at the old one.
     */
    public static void init() {
        instance = new RewardManager();
    }

    public File getDir() {
        return this.dir;
    }

    public boolean needsDownloaded() {
        return this.needsDownload;
    }

    public void load() {
        // listFiles gives no guaranteed order, so the order in which tables add rewards to
        // ChestLogic follows whatever the file system returns.
        File[] tables = this.dir.listFiles();
        Gson gson = new Gson();
        for(File table : tables) {
            // Each table has its own try, so a failure in one file prints a stack trace and the
            // loop moves on to the next file.
            try {
                String difficultyName;
                if (table.getName().endsWith(".json")) {
                    difficultyName = table.getName().replace(".json", "");
                    // The text up to the first dot is dropped: "3.easy.json" becomes "3.easy" and
                    // then "easy". A name with no dot gives indexOf -1, so substring starts at 0
                    // and the whole name is kept.
                    difficultyName = difficultyName.substring(difficultyName.indexOf(".") + 1, difficultyName.length());
                    JsonArray jsonArray = gson.fromJson(FileUtils.readFileToString(table), JsonArray.class);
                    JsonHandlerReward parser = new JsonHandlerReward();

                    for(JsonElement json : jsonArray) {
                        Reward reward = parser.fromJson(json.getAsJsonObject());
                        ChestLogic.addReward(reward, difficultyName);
                        // The script is looked up for each reward; when no difficulty script has
                        // this name, the reward is only stored in ChestLogic.
                        PlunderScriptDifficulty difficulty = MasterManagerPlunderRummage.instance.managerDifficulty.getScript(difficultyName);
                        if (difficulty != null) {
                            difficulty.loadReward(reward);
                        }
                    }
                } else if (table.getName().endsWith(".txt")) {
                    // Legacy CSV table: load it, then convert it to a JSON table and retire the original
                    difficultyName = table.getName().replace(".txt", "");
                    // Same name derivation as the JSON branch, so a converted table keeps its
                    // difficulty name.
                    difficultyName = difficultyName.substring(difficultyName.indexOf(".") + 1, difficultyName.length());
                    FileReader fileReader = new FileReader(table);
                    Scanner scanner = new Scanner(fileReader);
                    JsonArray rewardArray = new JsonArray();
                    String current = "";

                    while(scanner.hasNext()) {
                        current = scanner.nextLine();

                        try {
                            // The first comma field is used as the reward's name; all the fields
                            // go to CSVParser with ":" as the key separator, and it is asked for
                            // id, min, max, weight and luck.
                            String[] information = current.split(",");
                            CSVParser csvParser = new CSVParser(":", information);
                            String name = information[0];
                            int[] idAndMeta = csvParser.parseIntArray("id", "&", new String[0]);
                            int id = idAndMeta[0];
                            // The first value from the id entry is the id. A second value, only
                            // when exactly two come back, is the metadata; otherwise the metadata
                            // is 0, so "5&2" would give id 5 and metadata 2.
                            int meta = idAndMeta.length == 2 ? idAndMeta[1] : 0;
                            int min = csvParser.parseInt("min");
                            int max = csvParser.parseInt("max");
                            float weight = csvParser.parseFloat("weight");
                            float luck = csvParser.parseFloat("luck");
                            Item baseItem = GameData.getItemRegistry().func_148754_a(id);
                            // A null item skips the line without a message, and the line is also
                            // left out of the converted JSON.
                            if (baseItem != null) {
                                // The stack always holds one item; the reward's min and max carry
                                // the quantity range.
                                ItemStack rewardStack = new ItemStack(baseItem, 1, meta);
                                Reward reward = new Reward(rewardStack, min, max, luck, weight, name);
                                ChestLogic.addReward(reward, difficultyName);
                                PlunderScriptDifficulty difficulty = MasterManagerPlunderRummage.instance.managerDifficulty.getScript(difficultyName);
                                if (difficulty != null) {
                                    difficulty.loadReward(reward);
                                }

                                JsonObject rewardJson = (new JsonHandlerReward()).toJson(reward);
                                rewardArray.add(rewardJson);
                            }
                        } catch (Exception lineException) {
                            System.err.println("Check this line in file " + table.getName() + ":");
                            System.err.println(current);
                        }
                    }

                    // Both readers are closed before the rename, because an open file cannot be
                    // renamed on some platforms.
                    scanner.close();
                    fileReader.close();
                    // The .deprecated name ends in neither .txt nor .json, so later loads skip it.
                    File deprecatedFile = new File(table.getPath().replace(".txt", ".deprecated"));
                    if (!table.renameTo(deprecatedFile)) {
                        // A failed rename is only printed; the JSON file is written anyway.
                        System.out.println("File was not renamed!");
                    }

                    File jsonFile = new File(table.getPath().replace(".txt", ".json"));
                    // PrintWriter truncates any existing .json file with the same base name.
                    PrintWriter writer = new PrintWriter(jsonFile);
                    writer.print("[");

                    // Every element except the last is written on its own line followed by a
                    // comma. With two rewards the output is "[{a}," then "{b}]"; with none it is
                    // just "[]".
                    for(int i = 0; i < rewardArray.size() - 1; ++i) {
                        writer.println(rewardArray.get(i).toString() + ",");
                    }

                    if (rewardArray.size() > 0) {
                        writer.println(rewardArray.get(rewardArray.size() - 1).toString() + "]");
                    } else {
                        writer.println("]");
                    }
                    writer.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Counts every list in ChestLogic, including rewards that were there before this call, not
        // just those loaded now.
        int total = 0;

        for(List<Reward> list : ChestLogic.getAll().values()) {
            total += list.size();
        }

        System.out.println("Total rewards loaded: " + total);
    }
}
