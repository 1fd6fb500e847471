// Stand-in of Minecraft's tooltip flag.
package net.minecraft.world.item;

public enum TooltipFlag {
    NORMAL, ADVANCED
}
