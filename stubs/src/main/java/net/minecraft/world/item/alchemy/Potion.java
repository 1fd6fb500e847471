// Stand-in of Minecraft's potion.
package net.minecraft.world.item.alchemy;

public record Potion(String name) {}
