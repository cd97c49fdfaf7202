// Stand-in for Forge's GameRegistry (FML for Minecraft 1.7.10): names go under the mod's id.
package cpw.mods.fml.common.registry;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntity;

public class GameRegistry {
    public static void registerBlock(Block block, String name) {
        GameData.getBlockRegistry().add("plunderrummage:" + name, block);
    }

    public static void registerItem(Item item, String name) {
        GameData.getItemRegistry().add("plunderrummage:" + name, item);
    }

    public static void registerTileEntity(Class<? extends TileEntity> type, String id) {
        TileEntity.func_145826_a(type, id);
    }
}
