// Stand-in for Forge's initialisation event (FML for Minecraft 1.7.10).
package cpw.mods.fml.common.event;

public class FMLInitializationEvent {
}
