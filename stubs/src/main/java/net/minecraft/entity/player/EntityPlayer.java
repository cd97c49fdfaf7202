// Stand-in for the game's EntityPlayer (Minecraft 1.7.10): dimension and chat.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase {
    public int field_71093_bK;
    public final List<String> chat = new ArrayList<String>();

    /**
     * Built directly from a world, though the game's EntityPlayer is abstract.
     */
    public EntityPlayer(World world) {
        super(world);
    }

    public void func_145747_a(IChatComponent message) {
        System.out.println("[chat] " + message.func_150260_c());
        chat.add(message.func_150260_c());
    }
}
