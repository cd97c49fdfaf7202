/*
 * Converts a BlockData to an NBT compound and back through one shared instance. The coordinates
 * are stored as a single three-int array under "coords", the block by its registry name under
 * "block", the metadata under "meta", and any tile entity as a nested compound under "tileEntity".
 * fromTag reads the same keys in the same shapes, so the two methods must change together.
 */
package com.teltavel.plunderrummage.block;

import com.teltavel.guffcore.utility.NBTTagger;

import cpw.mods.fml.common.registry.GameData;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

public class NBTTaggerBlockData implements NBTTagger<BlockData>
{
	private static final NBTTaggerBlockData instance = new NBTTaggerBlockData();
	
	public static NBTTaggerBlockData getInstance()
	{
		return instance;
	}
	
	@Override
	public NBTTagCompound toTag(BlockData data)
	{
		NBTTagCompound tag = new NBTTagCompound();
		tag.func_74783_a("coords", new int[] {data.getCoordX(), data.getCoordY(), data.getCoordZ()});
		tag.func_74778_a("block", GameData.getBlockRegistry().func_148750_c(data.getTheBlock()));
		tag.func_74768_a("meta", data.getMetadata());
		if(data.getTileEntity() != null)
		{
			NBTTagCompound tile = new NBTTagCompound();
			data.getTileEntity().func_145841_b(tile);
			tag.func_74782_a("tileEntity", tile);
		}
		return tag;
	}
	
	@Override
	public BlockData fromTag(NBTTagCompound tag)
	{
		int[] coords = tag.func_74759_k("coords");
		// Reading coords[2] throws if the stored array has fewer than three entries.
		BlockData data = new BlockData(coords[0], coords[1], coords[2], GameData.getBlockRegistry().func_82594_a(tag.func_74779_i("block")), tag.func_74762_e("meta"));
		// The tile entity is rebuilt only when toTag wrote one, that is, when it was not null.
		if(tag.func_74764_b("tileEntity"))
		{
			data.setTileEntity(TileEntity.func_145827_c(tag.func_74775_l("tileEntity")));
		}
		return data;
	}
}
