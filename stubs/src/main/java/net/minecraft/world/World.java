// Stand-in for the game's World (Minecraft 1.7.10): a flat Plains world in memory, stone below
// y 63, grass at 63, air above, with tile entities that tick until invalidated.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import cpw.mods.fml.common.registry.GameData;
import net.minecraft.block.Block;
import net.minecraft.block.BlockChest;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.biome.BiomeGenBase;

public class World {
    private static final BiomeGenBase plains = new BiomeGenBase("Plains");
    public final Random field_73012_v;
    public final boolean field_72995_K;
    public final List<TileEntity> field_147482_g = new ArrayList<TileEntity>();
    private final Map<List<Integer>, Block> blocks = new HashMap<List<Integer>, Block>();
    private final Map<List<Integer>, Integer> metadata = new HashMap<List<Integer>, Integer>();
    private final Map<List<Integer>, TileEntity> tiles = new HashMap<List<Integer>, TileEntity>();

    public World(long seed, boolean isRemote) {
        this.field_73012_v = new Random(seed);
        this.field_72995_K = isRemote;
    }

    private static List<Integer> at(int x, int y, int z) {
        return Arrays.asList(x, y, z);
    }

    public BiomeGenBase func_72807_a(int x, int z) {
        // Coordinates are ignored, so every column reports the same Plains biome.
        return plains;
    }

    public Block func_147439_a(int x, int y, int z) {
        Block block = blocks.get(at(x, y, z));
        if (block != null) {
            return block;
        }
        String name = y < 63 ? "minecraft:stone" : y == 63 ? "minecraft:grass" : "minecraft:air";
        return GameData.getBlockRegistry().func_82594_a(name);
    }

    public int func_72805_g(int x, int y, int z) {
        Integer meta = metadata.get(at(x, y, z));
        return meta == null ? 0 : meta;
    }

    /**
     * Unlike the game, any y is accepted and the flags are ignored, so nothing notifies neighbours
     * or clients; only chests get a tile entity here, where the game asks each block.
     */
    public boolean func_147465_d(int x, int y, int z, Block block, int meta, int flags) {
        blocks.put(at(x, y, z), block);
        metadata.put(at(x, y, z), meta);
        TileEntity old = tiles.remove(at(x, y, z));
        if (old != null) {
            old.func_145843_s();
        }
        if (block instanceof BlockChest) {
            func_147455_a(x, y, z, ((BlockChest) block).func_149915_a(this, meta));
        }
        return true;
    }

    public boolean func_147449_b(int x, int y, int z, Block block) {
        return func_147465_d(x, y, z, block, 0, 3);
    }

    public TileEntity func_147438_o(int x, int y, int z) {
        return tiles.get(at(x, y, z));
    }

    public void func_147455_a(int x, int y, int z, TileEntity tile) {
        tile.func_145834_a(this);
        tile.field_145851_c = x;
        tile.field_145848_d = y;
        tile.field_145849_e = z;
        tile.func_145829_t();
        TileEntity old = tiles.put(at(x, y, z), tile);
        if (old != null && old != tile) {
            old.func_145843_s();
        }
        if (!field_147482_g.contains(tile)) {
            field_147482_g.add(tile);
        }
    }

    public int func_72825_h(int x, int z) {
        Block air = GameData.getBlockRegistry().func_82594_a("minecraft:air");
        for (int y = 255; y >= 0; --y) {
            if (func_147439_a(x, y, z) != air) {
                return y + 1;
            }
        }
        return 0;
    }

    /**
     * Particles are dropped; the game passes them on to its world listeners.
     */
    public void func_72869_a(String particle, double x, double y, double z, double motionX, double motionY, double motionZ) {
    }

    public void func_72939_s() {
        for (TileEntity tile : new ArrayList<TileEntity>(field_147482_g)) {
            if (!tile.func_145837_r()) {
                tile.func_145845_h();
            }
        }
        field_147482_g.removeIf(TileEntity::func_145837_r);
    }
}
