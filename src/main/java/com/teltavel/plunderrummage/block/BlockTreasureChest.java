/*
 * A chest block that always creates a TileEntityTreasureChest. On random display ticks it spawns
 * crit particles above itself in a jittered 3x3 grid. When a player activates a world-generated
 * chest, the block marks it as opened before running normal chest activation; marking it opened is
 * what lets the tile entity's expiry countdown run.
 */
package com.teltavel.plunderrummage.block;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockChest;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class BlockTreasureChest extends BlockChest
{
	public BlockTreasureChest()
	{
		super(0);
		this.func_149647_a(CreativeTabs.field_78031_c);
		this.func_149663_c("blockTreasureChest");
		this.func_149658_d("planks_oak");
		this.func_149752_b(10000.0f);
		this.func_149711_c(2.5f);
		this.func_149672_a(Block.field_149766_f);
		this.func_149675_a(true);
	}
	
	@Override
	public void func_149734_b(World world, int x, int y, int z, Random random)
	{
		// Offsets a and b each run from -1 to 1, giving nine particles per call.
		for(int a = -1; a <= 1; ++a)
		{
			for(int b = -1; b <= 1; ++b)
			{
				// Example: a = -1 gives x + 0.5 - 0.5 plus jitter in [-0.25, 0.25), so the
				// particle lands near the block's west edge. The y position lies in [y + 1.25, y +
				// 1.5).
				double sourceX = x + 0.5 + 0.5 * a + (0.5 * random.nextDouble() - 0.25);
				double sourceY = y + 1.25 + 0.25 * random.nextDouble();
				double sourceZ = z + 0.5 + 0.5 * b + (0.5 * random.nextDouble() - 0.25);
				world.func_72869_a("crit", sourceX, sourceY, sourceZ, 0.0D, 0.0D, 0.0D);
			}
		}
	}
	
	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
	{
		// The cast holds because func_149915_a below only ever creates TileEntityTreasureChest for
		// this block.
		TileEntityTreasureChest tile = (TileEntityTreasureChest) world.func_147438_o(x, y, z);
		
		// Chests that are not world-generated are never marked opened, so they never expire.
		if(tile != null && tile.isWorldGen())
		{
			tile.setOpened();
		}
		
		// The superclass result is still returned, so the chest opens as usual after the flag is
		// set.
		return super.func_149727_a(world, x, y, z, player, side, hitX, hitY, hitZ);
	}

	@Override
	public TileEntity func_149915_a(World world, int metadata)
	{
		return new TileEntityTreasureChest();
	}
}
