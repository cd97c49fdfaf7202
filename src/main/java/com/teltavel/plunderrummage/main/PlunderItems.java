/*
 * Static home of the treasure map item, assigned and registered in preInit.
 */
package com.teltavel.plunderrummage.main;

import com.teltavel.plunderrummage.item.ItemTreasureMap;

public class PlunderItems
{
	public static ItemTreasureMap itemTreasureMap;
}
