// Stand-in of Minecraft's atlas sprite: the texture id it shows.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.*;

public record TextureAtlasSprite(ResourceLocation name) {}
