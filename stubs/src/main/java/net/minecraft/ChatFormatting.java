// Stand-in of Minecraft's text formatting codes (the colours the mod uses).
package net.minecraft;

public enum ChatFormatting {
    GRAY, GOLD, RED
}
