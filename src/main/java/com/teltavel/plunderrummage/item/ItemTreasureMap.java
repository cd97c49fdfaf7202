/*
 * A single-stack treasure map whose "mapInfo" tag stores its origin, difficulty name, stage count
 * and map type. Tooltips and right-click both look up difficulty and map scripts by those stored
 * names. Right-click in dimension 0 either hands control to the map script or calls
 * ChestLogic.generateSearchRegion. New maps are built in a fixed order: pick the scripts, let each
 * script tag the stack, pick a stage count within the difficulty's range, then write everything
 * through setAttributes.
 */
package com.teltavel.plunderrummage.item;

import com.teltavel.guffcore.scripting.LivingWrapper;
import com.teltavel.guffcore.utility.TaggingUtility;
import com.teltavel.plunderrummage.main.PlunderItems;
import com.teltavel.plunderrummage.rewards.ChestLogic;
import com.teltavel.plunderrummage.scripts.MasterManagerPlunderRummage;
import com.teltavel.plunderrummage.scripts.PlunderScriptDifficulty;
import com.teltavel.plunderrummage.scripts.PlunderScriptMap;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class ItemTreasureMap extends Item
{
	public ItemTreasureMap()
	{
		super();
		this.func_77625_d(1);
		this.func_111206_d("plunderrummage:treasureMap");
		this.func_77637_a(CreativeTabs.field_78035_l);
		this.func_77655_b("itemTreasureMap");
	}
	
	@SideOnly(Side.CLIENT)
	@Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean bool)
    {
		String difficultyName = TaggingUtility.getString(stack, "mapInfo", "difficulty");
		PlunderScriptDifficulty difficulty = MasterManagerPlunderRummage.instance.managerDifficulty.getScript(difficultyName);
		// An unknown or missing difficulty skips these lines. Map tips are looked up separately,
		// so they can still appear without them.
		if(difficulty != null)
		{
			int originX = TaggingUtility.getInt(stack, "mapInfo", "xCoord");
			int originY = TaggingUtility.getInt(stack, "mapInfo", "yCoord");
			int originZ = TaggingUtility.getInt(stack, "mapInfo", "zCoord");
			int stages = TaggingUtility.getInt(stack, "mapInfo", "stages");
			
			list.add("Difficulty: " + difficulty.getScriptName());
			list.add("Stages: " + stages);
			list.add(String.format("Origin: (%d, %d, %d)", originX, originY, originZ));
			
			List<String> tipStrings = difficulty.getTipStrings(stack);
			if(tipStrings != null && !tipStrings.isEmpty())
			{
				list.addAll(tipStrings);
			}
		}
		
		String mapType = TaggingUtility.getString(stack, "mapInfo", "mapType");
		PlunderScriptMap map = MasterManagerPlunderRummage.instance.managerMap.getScript(mapType);
		if(map != null)
		{
			List<String> tipStrings = map.getTipStrings(stack);
			if(tipStrings != null && !tipStrings.isEmpty()) list.addAll(tipStrings);
		}
    }

	@Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
    {
		// Only dimension 0 is accepted; anywhere else the client gets a refusal message and
		// nothing else happens.
		if(player.field_71093_bK == 0)
		{
			//Either generates the search region or lets the map script react; chat messages are only sent on the client.
			String mapType = TaggingUtility.getString(stack, "mapInfo", "mapType");
			PlunderScriptMap type = MasterManagerPlunderRummage.instance.managerMap.getScript(mapType);
			if(type != null)
			{
				// The script handles the click when it declines to generate a chest or when the
				// stack's generateCoords flag is set. Otherwise a search region is generated.
				if(!type.shouldGenerateChest(stack, world, player) || TaggingUtility.getBoolean(stack, "mapInfo", "generateCoords"))
				{
					type.onMapActivate(stack, world, player);
					if(world.field_72995_K)
					{
						player.func_145747_a(new ChatComponentText(type.playerActivateString(stack, world, player)));
					}
				}
				else
				{
					// There is no side check here, so this runs on both client and server.
					ChestLogic.generateSearchRegion(stack, world, player);
				}
			}
		}
		else
		{
			if(world.field_72995_K) player.func_145747_a(new ChatComponentText("Why would anyone hide treasure here...?"));
		}
        // The stack is returned unchanged in identity; this method does not consume it.
        return stack;
    }
	
	@Override
    public void func_150895_a(Item item, CreativeTabs tab, List list)
    {
		//One map per difficulty and map type, centred on the client player.
		for(PlunderScriptDifficulty difficulty : MasterManagerPlunderRummage.instance.managerDifficulty.getScripts().values())
		{
			for(PlunderScriptMap map : MasterManagerPlunderRummage.instance.managerMap.getScripts().values())
			{
				ItemStack stack = new ItemStack(this);
				Random rand = new Random();
				
				// The scripts must tag the stack first, because getMaxStages and getMinStages read
				// from it.
				difficulty.onDifficultySelected(stack);
				map.onTypeSelected(stack);
				int max = difficulty.getMaxStages(stack);
				int min = difficulty.getMinStages(stack);
				// nextInt(max - min + 1) + min is inclusive at both ends. Example: min 2, max 4
				// gives nextInt(3) in 0..2, so 2 to 4 stages. If max < min, nextInt gets a bound
				// of 0 or less and throws IllegalArgumentException.
				int stages = rand.nextInt(max - min + 1) + min;
				// The origin is the client player's position, truncated toward zero by the int
				// cast, so -3.7 becomes -3.
				ItemTreasureMap.setAttributes(stack, (int)Minecraft.func_71410_x().field_71439_g.field_70165_t, (int)Minecraft.func_71410_x().field_71439_g.field_70163_u, (int)Minecraft.func_71410_x().field_71439_g.field_70161_v, difficulty.getScriptName(), stages, map.getScriptName());
				list.add(stack);
			}
		}
    }
	
	/**
	 * Overwrites these six keys only; other "mapInfo" entries such as generateCoords are left as
	 * they are.
	 */
	public static void setAttributes(ItemStack stack, int x, int y, int z, String difficulty, int stages, String mapType)
	{
		TaggingUtility.setInt(stack, "mapInfo", "xCoord", x);
		TaggingUtility.setInt(stack, "mapInfo", "yCoord", y);
		TaggingUtility.setInt(stack, "mapInfo", "zCoord", z);
		TaggingUtility.setString(stack, "mapInfo", "difficulty", difficulty);
		TaggingUtility.setInt(stack, "mapInfo", "stages", stages);
		TaggingUtility.setString(stack, "mapInfo", "mapType", mapType);
	}
	
	public static ItemStack generateRandomMap(LivingWrapper entity)
	{
		ItemStack ret = new ItemStack(PlunderItems.itemTreasureMap);
		// Uses the entity's world random, unlike the creative list, which makes a fresh Random for
		// each stack.
		Random random = entity.theEntity.field_70170_p.field_73012_v;
		PlunderScriptDifficulty diff = MasterManagerPlunderRummage.instance.managerDifficulty.getRandom(random);
		diff.onDifficultySelected(ret);
		// The difficulty name is passed to the map selection, so the map type is chosen with the
		// difficulty in hand.
		PlunderScriptMap type = MasterManagerPlunderRummage.instance.managerMap.getRandom(random, diff.getScriptName());
		type.onTypeSelected(ret);

		// The int casts truncate toward zero, the same as for the creative origin.
		int x = (int)entity.getX();
		int y = (int)entity.getY();
		int z = (int)entity.getZ();
		int stages = random.nextInt(diff.getMaxStages(ret) - diff.getMinStages(ret) + 1) + diff.getMinStages(ret);
		
		ItemTreasureMap.setAttributes(ret, x, y, z, diff.getScriptName(), stages, type.getScriptName());
				
		return ret;
	}
}
