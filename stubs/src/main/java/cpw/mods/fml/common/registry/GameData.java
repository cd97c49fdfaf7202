// Stand-in for Forge's GameData (FML for Minecraft 1.7.10): the vanilla entries the config and tests use.
package cpw.mods.fml.common.registry;

import net.minecraft.block.Block;
import net.minecraft.item.Item;

public class GameData {
    private static final FMLControlledNamespacedRegistry<Block> blocks = new FMLControlledNamespacedRegistry<Block>();
    private static final FMLControlledNamespacedRegistry<Item> items = new FMLControlledNamespacedRegistry<Item>();

    static {
        // Only six blocks and five items are registered here; Forge's registries hold every
        // vanilla block and item.
        String[] blockNames = {"air", "stone", "grass", "dirt", "cobblestone", "planks"};
        for (int id = 0; id < blockNames.length; ++id) {
            blocks.add(id, "minecraft:" + blockNames[id], new Block() {
            });
        }
        items.add(260, "minecraft:apple", new Item());
        items.add(264, "minecraft:diamond", new Item());
        items.add(265, "minecraft:iron_ingot", new Item());
        items.add(266, "minecraft:gold_ingot", new Item());
        items.add(388, "minecraft:emerald", new Item());
    }

    public static FMLControlledNamespacedRegistry<Item> getItemRegistry() {
        return items;
    }

    public static FMLControlledNamespacedRegistry<Block> getBlockRegistry() {
        return blocks;
    }
}
