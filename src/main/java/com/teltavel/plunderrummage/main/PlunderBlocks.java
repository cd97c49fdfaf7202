/*
 * Static home of the treasure chest block, assigned and registered in preInit.
 */
package com.teltavel.plunderrummage.main;

import com.teltavel.plunderrummage.block.BlockTreasureChest;

public class PlunderBlocks
{
	public static BlockTreasureChest blockTreasureChest;
}
