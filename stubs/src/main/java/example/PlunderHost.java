// Example host, a stand-in for the game: loads the mod on a config folder and plays a player's part.
package example;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.teltavel.plunderrummage.block.TileEntityTreasureChest;
import com.teltavel.plunderrummage.main.PlunderItems;
import com.teltavel.plunderrummage.main.PlunderRummage;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.GameData;
import net.minecraft.client.Minecraft;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class PlunderHost {
    public static void main(String[] args) {
        // Creates the mod and calls both load steps directly, where Forge would create it and fire
        // these events itself.
        PlunderRummage mod = new PlunderRummage();
        mod.preInit(new FMLPreInitializationEvent(new File(args.length > 0 ? args[0] : "config"), "plunderrummage"));
        mod.init(new FMLInitializationEvent());

        World server = new World(7L, false);
        World client = new World(7L, true);
        EntityPlayer player = new EntityPlayer(server);
        EntityPlayer clientPlayer = new EntityPlayer(client);
        clientPlayer.field_70165_t = 120.5D;
        clientPlayer.field_70163_u = 64.0D;
        clientPlayer.field_70161_v = -45.5D;
        Minecraft.func_71410_x().field_71439_g = clientPlayer;
        Item item = PlunderItems.itemTreasureMap;

        System.out.println("== Creative list");
        List<ItemStack> maps = new ArrayList<ItemStack>();
        item.func_150895_a(item, CreativeTabs.field_78035_l, maps);
        for (ItemStack map : maps) {
            printTooltip(item, map, clientPlayer);
        }

        ItemStack map = maps.get(1);
        System.out.println("== Map used on the server");
        item.func_77659_a(map, server, player);
        printTooltip(item, map, clientPlayer);
        System.out.println("== Map used on the client");
        item.func_77659_a(map, client, clientPlayer);

        TileEntityTreasureChest chest = null;
        for (TileEntity tile : server.field_147482_g) {
            if (tile instanceof TileEntityTreasureChest && !tile.func_145837_r()) {
                chest = (TileEntityTreasureChest) tile;
            }
        }
        int x = chest.field_145851_c, y = chest.field_145848_d, z = chest.field_145849_e;
        System.out.println("== Treasure chest at (" + x + ", " + y + ", " + z + "), under " + blockName(server, x, y + 1, z));
        for (int slot = 0; slot < chest.func_70302_i_(); ++slot) {
            ItemStack stack = chest.func_70301_a(slot);
            if (stack != null) {
                System.out.println("  slot " + slot + ": " + stack.field_77994_a + " x " + GameData.getItemRegistry().func_148750_c(stack.func_77973_b()));
            }
        }

        server.func_147439_a(x, y, z).func_149727_a(server, x, y, z, player, 1, 0.5F, 0.5F, 0.5F);
        int ticks = 0;
        while (!chest.func_145837_r()) {
            server.func_72939_s();
            ++ticks;
        }
        System.out.println("== Chest opened, gone after " + ticks + " updates; now at its place: " + blockName(server, x, y, z) + ", above: " + blockName(server, x, y + 1, z));

        System.out.println("== Map used in the Nether");
        clientPlayer.field_71093_bK = -1;
        item.func_77659_a(map, client, clientPlayer);
    }

    private static void printTooltip(Item item, ItemStack map, EntityPlayer player) {
        List<String> tooltip = new ArrayList<String>();
        item.func_77624_a(map, player, tooltip, false);
        System.out.println("Treasure map: " + String.join(" | ", tooltip));
    }

    private static String blockName(World world, int x, int y, int z) {
        return GameData.getBlockRegistry().func_148750_c(world.func_147439_a(x, y, z));
    }
}
