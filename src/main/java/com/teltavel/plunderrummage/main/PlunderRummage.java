/*
 * Mod entry point that the loader drives in two phases. preInit reads plunderDespawn from the
 * suggested config file, with a default of 1200 kept within 0 to Integer.MAX_VALUE, and saves the
 * file so the entry exists on disk. It then points the proxy at a PlunderRummage folder, and
 * creates and registers the chest block, the map item and the chest tile entity. init loads the
 * scripts and then the reward tables.
 */
package com.teltavel.plunderrummage.main;

import com.teltavel.plunderrummage.block.BlockTreasureChest;
import com.teltavel.plunderrummage.block.TileEntityTreasureChest;
import com.teltavel.plunderrummage.item.ItemTreasureMap;
import com.teltavel.plunderrummage.rewards.RewardManager;
import com.teltavel.plunderrummage.scripts.MasterManagerPlunderRummage;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.GameRegistry;

import java.io.File;

import net.minecraftforge.common.config.Configuration;

@Mod(modid = "plunderrummage", name = "PlunderRummage", version = "1.0")
public class PlunderRummage
{
	public static CommonProxy proxy = new CommonProxy();
	/**
	 * Updates an opened treasure chest stays before it vanishes.
	 */
	public static int plunderDespawn = 1200;
	
	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event)
	{
		Configuration config = new Configuration(event.getSuggestedConfigurationFile());
		plunderDespawn = config.getInt("plunderDespawn", "general", 1200, 0, Integer.MAX_VALUE, "Updates an opened treasure chest stays before it vanishes");
		config.save();
		// The tests write reward tables under Table and scripts under Scripts inside this folder.
		proxy.setDirectory(new File(event.getModConfigurationDirectory(), "PlunderRummage"));
		
		PlunderBlocks.blockTreasureChest = new BlockTreasureChest();
		// Both names are registered under the mod id, and the tests look them up as
		// plunderrummage:blockTreasureChest and plunderrummage:itemTreasureMap.
		GameRegistry.registerBlock(PlunderBlocks.blockTreasureChest, "blockTreasureChest");
		PlunderItems.itemTreasureMap = new ItemTreasureMap();
		GameRegistry.registerItem(PlunderItems.itemTreasureMap, "itemTreasureMap");
		GameRegistry.registerTileEntity(TileEntityTreasureChest.class, "tileEntityTreasureChest");
	}
	
	@Mod.EventHandler
	public void init(FMLInitializationEvent event)
	{
		// Scripts first: the reward tables are handed to the difficulty scripts.
		MasterManagerPlunderRummage.instance.init();
		MasterManagerPlunderRummage.instance.loadScripts();
		RewardManager.init();
		RewardManager.getInstance().load();
	}
}
