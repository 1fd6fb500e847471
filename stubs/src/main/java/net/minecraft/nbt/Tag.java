// Stand-in of Minecraft's NBT tag.
package net.minecraft.nbt;

public interface Tag {}
