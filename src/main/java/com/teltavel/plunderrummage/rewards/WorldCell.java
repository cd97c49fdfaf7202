/*
 * Anchors one generation site at a world position and applies a transform chosen at random when it
 * is built: a rotation of phi degrees and a multiplier on each horizontal axis. Every block read
 * or write takes local offsets; getTransformed maps x and z through the transform and adds them to
 * the anchor, while y is only shifted. setBlock and placeTreasure pass the resulting world
 * position to the chest's setBlockData before changing the world. placeTreasure puts the treasure
 * chest block down and sets this cell's chest as its tile entity at most once, tracked by
 * treasurePlaced. A WorldGenHelperPlunder built with the same anchor and transform is also
 * exposed.
 */
package com.teltavel.plunderrummage.rewards;

import com.teltavel.guffcore.scripting.WorldWrapper;
import com.teltavel.guffcore.utility.NumberUtils;
import com.teltavel.guffcore.utility.WorldGenHelper;
import com.teltavel.plunderrummage.block.TileEntityTreasureChest;
import com.teltavel.plunderrummage.main.PlunderBlocks;

import cpw.mods.fml.common.registry.GameData;

import java.awt.Point;

import net.minecraft.block.Block;
import net.minecraft.world.World;

public class WorldCell {
    private World theWorld;
    private int coordX;
    private int coordY;
    private int coordZ;
    private WorldWrapper worldWrapper;
    private int phi;
    private int reflectX;
    private int reflectZ;
    /**
     * Public so spawner code can check it after a script runs; it is set only by placeTreasure.
     */
    public boolean treasurePlaced = false;
    private TileEntityTreasureChest theReward;
    private WorldGenHelper helper;

    public WorldCell(World world, int x, int y, int z, TileEntityTreasureChest chest) {
        this.theWorld = world;
        this.coordX = x;
        this.coordY = y;
        this.coordZ = z;
        this.worldWrapper = WorldWrapper.wrap(world);
        // nextInt(4) times 90 gives one of 0, 90, 180 or 270.
        this.phi = world.field_73012_v.nextInt(4) * 90;
        // reflectX and reflectZ multiply the rotated x and z offsets in getTransformed.
        this.reflectX = NumberUtils.randomNextSign(world.field_73012_v);
        this.reflectZ = NumberUtils.randomNextSign(world.field_73012_v);
        this.theReward = chest;
        this.helper = new WorldGenHelperPlunder(world, x, y, z, this.phi, this.reflectX, this.reflectZ, chest);
        System.out.println(String.format("%d, %d, %d", this.phi, this.reflectX, this.reflectZ));
    }

    // Rotates the local offset by phi degrees, then mirrors it on each axis
    private Point getTransformed(int x, int z) {
        // Works in polar form: length and angle of the offset, plus phi. For (2,1) with phi 90:
        // length about 2.236 and angle about 26.57 degrees, so 116.57 degrees gives cos about -1.0
        // and sin about 2.0, which is (-1,2) before the multipliers.
        double length = Math.sqrt(Math.pow(x, 2.0D) + Math.pow(z, 2.0D));
        double theta = Math.toDegrees(Math.atan2(z, x));
        double radians = Math.toRadians(theta + this.phi);
        // Rounding removes the tiny non-zero values that cos and sin give at quarter turns, so
        // offsets land on whole blocks.
        int dx = (int)Math.round(length * Math.cos(radians)) * this.reflectX;
        int dz = (int)Math.round(length * Math.sin(radians)) * this.reflectZ;
        return new Point(dx, dz);
    }

    public WorldGenHelper getHelper() {
        return this.helper;
    }

    public String getBlockId(int x, int y, int z) {
        Point p = this.getTransformed(x, z);
        // Only x and z go through the transform; y is added to the anchor as it is.
        Block block = this.theWorld.func_147439_a(this.coordX + p.x, this.coordY + y, this.coordZ + p.y);
        return GameData.getBlockRegistry().func_148750_c(block);
    }

    public int getBlockMetadata(int x, int y, int z) {
        Point p = this.getTransformed(x, z);
        return this.theWorld.func_72805_g(this.coordX + p.x, this.coordY + y, this.coordZ + p.y);
    }

    public int getTopBlock(int x, int z) {
        Point p = this.getTransformed(x, z);
        // The anchor's y is subtracted, so the result is a height relative to the cell.
        return this.theWorld.func_72825_h(this.coordX + p.x, this.coordZ + p.y) - this.coordY;
    }

    public void setBlock(int x, int y, int z, String id, int meta) {
        Point p = this.getTransformed(x, z);
        // The chest is told about every written position before the world changes.
        this.theReward.setBlockData(this.coordX + p.x, this.coordY + y, this.coordZ + p.y);
        Block block = GameData.getBlockRegistry().func_82594_a(id);
        this.theWorld.func_147465_d(this.coordX + p.x, this.coordY + y, this.coordZ + p.y, block, meta, 2);
    }

    public WorldWrapper getWorldWrapper() {
        return this.worldWrapper;
    }

    public void replace(int x, int y, int z, String oldId, int oldMeta, String id, int meta) {
        // A block is replaced only when both its id string and its metadata match exactly.
        if (this.getBlockId(x, y, z).equals(oldId) && this.getBlockMetadata(x, y, z) == oldMeta) {
            this.setBlock(x, y, z, id, meta);
        }

    }

    public void setBlock(int x, int y, int z, String id) {
        // Metadata defaults to 0.
        this.setBlock(x, y, z, id, 0);
    }

    public void placeTreasure(int x, int y, int z) {
        // Once the flag is set, later calls do nothing, so a script and the fallback in
        // PlunderScriptSpawner.generate cannot place two chests.
        if (!this.treasurePlaced) {
            Point p = this.getTransformed(x, z);
            this.theReward.setBlockData(this.coordX + p.x, this.coordY + y, this.coordZ + p.y);
            this.theWorld.func_147449_b(this.coordX + p.x, this.coordY + y, this.coordZ + p.y, PlunderBlocks.blockTreasureChest);
            // The cell's own chest object becomes the tile entity at that spot.
            this.theWorld.func_147455_a(this.coordX + p.x, this.coordY + y, this.coordZ + p.y, this.theReward);
            this.treasurePlaced = true;
        }

    }

    public int getX() {
        return this.coordX;
    }

    public int getY() {
        return this.coordY;
    }

    public int getZ() {
        return this.coordZ;
    }
}
