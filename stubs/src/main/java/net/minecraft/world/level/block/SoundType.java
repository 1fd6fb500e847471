// Stand-in of Minecraft's block sound types.
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType COPPER = new SoundType();
}
