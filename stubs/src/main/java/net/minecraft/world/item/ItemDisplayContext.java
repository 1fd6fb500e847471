// Stand-in of Minecraft's item display contexts.
package net.minecraft.world.item;

public enum ItemDisplayContext {
    GUI, FIXED
}
