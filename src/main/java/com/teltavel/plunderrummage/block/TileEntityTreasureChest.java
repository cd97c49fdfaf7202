/*
 * A chest tile entity that, once set up for world generation, records the blocks that stood where
 * it changed the world. After it is opened, it counts down a timer and then puts those blocks back
 * and invalidates itself. setAttributes or getNewTreasureChest must run first; without them
 * worldGen stays false and no countdown happens. setBlockData has to capture each position before
 * it is overwritten. All of this state, including the captured blocks, is saved and restored
 * through NBT.
 */
package com.teltavel.plunderrummage.block;

import com.google.common.collect.Lists;
import com.teltavel.guffcore.utility.NBTUtils;
import com.teltavel.plunderrummage.main.PlunderRummage;

import java.util.HashMap;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.world.World;

import org.apache.commons.lang3.builder.HashCodeBuilder;

public class TileEntityTreasureChest extends TileEntityChest
{
	/**
	 * Map key for replacedBlocks: equals and hashCode both use x, y and z, so two instances with
	 * the same position find the same entry.
	 */
	private static class Coordinate
	{		
		public final int x, y, z;
		
		public Coordinate(int X, int Y, int Z)
		{
			x = X;
			y = Y;
			z = Z;
		}
		
		@Override
		public boolean equals(Object o)
		{
			if(o == null)
				return false;
			
			if(o instanceof Coordinate)
			{
				Coordinate c = (Coordinate)o;
				boolean ret = true;
				
				ret = ret && this.x == c.x;
				ret = ret && this.y == c.y;
				ret = ret && this.z == c.z;
				
				return ret;
			}
			
			return false;
		}
		
		@Override
		public int hashCode()
		{
			return new HashCodeBuilder(37, 73).append(this.x).append(this.y).append(this.z).toHashCode();
		}
		
		@Override
		public String toString()
		{
			return String.format("(%d, %d, %d)", this.x, this.y, this.z);
		}
	}
	
	/**
	 * Fixed when the class is initialised; each update call while opened takes one unit off it.
	 */
	private static final int maxTime = PlunderRummage.plunderDespawn;
	
	private boolean isVolatile = false;
	private boolean opened = false;
	private int timer;
	private boolean worldGen = false;
	public boolean deleteInventory = false;
	public int teleportX, teleportY, teleportZ;
	
	private HashMap<Coordinate, BlockData> replacedBlocks = new HashMap<Coordinate, BlockData>();
	
	public TileEntityTreasureChest()
	{
		isVolatile = false;
		opened = false;
		worldGen = false;
	}
	
	/**
	 * Needs the world to be set already, because isVolatile is drawn from the world's random.
	 */
	public void setAttributes(int x, int y, int z)
	{
		teleportX = x;
		teleportY = y;
		teleportZ = z;
		isVolatile = this.func_145831_w().field_73012_v.nextBoolean();
		timer = TileEntityTreasureChest.maxTime;
		worldGen = true;
	}
	
	/**
	 * Sets the world first for the same reason; the chest is not placed in the world here.
	 */
	public static TileEntityTreasureChest getNewTreasureChest(int x, int y, int z, World world)
	{
		TileEntityTreasureChest ret = new TileEntityTreasureChest();
		ret.func_145834_a(world);
		ret.teleportX = x;
		ret.teleportY = y;
		ret.teleportZ = z;
		ret.isVolatile = ret.field_145850_b.field_73012_v.nextBoolean();
		ret.timer = TileEntityTreasureChest.maxTime;
		ret.worldGen = true;
		
		return ret;
	}
	
	public boolean isWorldGen()
	{
		return worldGen;
	}
	
	/**
	 * The loop is bounded by this chest's size, so the target needs at least as many slots.
	 */
	public void copyInventory(TileEntityTreasureChest chest)
	{
		for(int a = 0; a < this.func_70302_i_(); ++a)
		{
			ItemStack stack = this.func_70301_a(a);
			chest.func_70299_a(a, stack);
		}
	}
	
	@Override
	public void func_145839_a(NBTTagCompound nbt)
	{
		super.func_145839_a(nbt);
		
		opened = nbt.func_74767_n("opened");
		isVolatile = nbt.func_74767_n("isVolatile");
		timer = nbt.func_74762_e("timer");
		worldGen = nbt.func_74767_n("worldGen");
		deleteInventory = nbt.func_74767_n("deleteInventory");
		
		// Tag type 10 selects a list of compounds. Each record is re-keyed by its position; a
		// later duplicate position replaces an earlier one.
		List<BlockData> list = NBTUtils.<BlockData>fromTagList(nbt.func_150295_c("replacedBlocks", 10), NBTTaggerBlockData.getInstance());
		
		for(BlockData data : list)
		{
			Coordinate c = new Coordinate(data.getCoordX(), data.getCoordY(), data.getCoordZ());
			replacedBlocks.put(c, data);
		}
		
		// Teleport coordinates are only stored for volatile chests, so loading reads them under
		// the same condition and otherwise leaves the fields at 0.
		if(isVolatile)
		{
			int[] ints = nbt.func_74759_k("teleport");
			teleportX = ints[0];
			teleportY = ints[1];
			teleportZ = ints[2];
		}
	}
	
	@Override
	public void func_145841_b(NBTTagCompound nbt)
	{
		super.func_145841_b(nbt);
		
		nbt.func_74757_a("opened", opened);
		nbt.func_74757_a("isVolatile", isVolatile);
		nbt.func_74768_a("timer", timer);
		nbt.func_74757_a("worldGen", worldGen);
		nbt.func_74757_a("deleteInventory", deleteInventory);
		
		List<BlockData> list = Lists.<BlockData>newArrayList(replacedBlocks.values());
		nbt.func_74782_a("replacedBlocks", NBTUtils.toTagList(list, NBTTaggerBlockData.getInstance()));
		
		if(isVolatile)
		{
			int[] ints = new int[3];
			ints[0] = teleportX;
			ints[1] = teleportY;
			ints[2] = teleportZ;
			
			nbt.func_74783_a("teleport", ints);
		}
	}
	
	public void setBlockData(int x, int y, int z)
	{
		if(!field_145850_b.field_72995_K)
		{
			Coordinate c = new Coordinate(x, y, z);
		
			// Only the first capture at a position is kept, so the original block survives later
			// overwrites by the generator.
			if(replacedBlocks.get(c) == null)
			{
				Block block = field_145850_b.func_147439_a(x, y, z);
				int metadata = field_145850_b.func_72805_g(x, y, z);
				TileEntity tile = field_145850_b.func_147438_o(x, y, z);
				
				BlockData data = new BlockData(x, y, z, block, metadata);
				if(tile != null) data.setTileEntity(tile);
				replacedBlocks.put(c, data);
			}
		}
	}
	
	@Override
	public void func_145845_h()
	{
		if(!field_145850_b.field_72995_K)
		{
			// Example: with maxTime 100, an opened chest decrements on 100 updates and expires on
			// the 101st.
			if(this.isWorldGen() && opened)
			{
				if(timer > 0)
				{
					--timer;
				}
				else
				{
					// Restores every captured block and then invalidates this tile entity so it
					// stops updating.
					deleteInventory = true;
					replaceBlocks();
					
					this.func_145843_s();
				}
			}
		}
		// The superclass update still runs on every tick and on both sides.
		super.func_145845_h();
	}
	
	public void setOpened()
	{
		opened = true;
	}
	
	public void replaceBlocks()
	{
		// HashMap iteration order is unspecified, so blocks are restored in no particular order.
		for(BlockData data : replacedBlocks.values())
		{
			int x = data.getCoordX();
			int y = data.getCoordY();
			int z = data.getCoordZ();
			Block block = data.getTheBlock();
			int meta = data.getMetadata();
			this.func_145831_w().func_147465_d(x, y, z, block, meta, 2);
			if(data.getTileEntity() != null)
			{
				this.func_145831_w().func_147455_a(x, y, z, data.getTileEntity());
			}
		}
	}
	
	/**
	 * A volatile flag on a chest that is not world-generated is ignored.
	 */
	public boolean getIsVolatile()
	{
		return isVolatile && this.worldGen;
	}
}
