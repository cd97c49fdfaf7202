package com.teltavel.plunderrummage.block;

import net.minecraft.block.Block;
import net.minecraft.tileentity.TileEntity;

/**
 * A block as it stood before a spawner replaced it, with its tile entity if it had one.
 */
public class BlockData
{
	private final int x, y, z;
	private final Block theBlock;
	private final int metadata;
	private TileEntity tileEntity;
	
	public BlockData(int x, int y, int z, Block block, int metadata)
	{
		this.x = x;
		this.y = y;
		this.z = z;
		this.theBlock = block;
		this.metadata = metadata;
	}
	
	public int getCoordX()
	{
		return x;
	}
	
	public int getCoordY()
	{
		return y;
	}
	
	public int getCoordZ()
	{
		return z;
	}
	
	public Block getTheBlock()
	{
		return theBlock;
	}
	
	public int getMetadata()
	{
		return metadata;
	}
	
	public TileEntity getTileEntity()
	{
		return tileEntity;
	}
	
	public void setTileEntity(TileEntity tileEntity)
	{
		this.tileEntity = tileEntity;
	}
}
