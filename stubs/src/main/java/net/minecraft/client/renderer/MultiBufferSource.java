// Stand-in of Minecraft's vertex buffers; nothing is rendered here.
package net.minecraft.client.renderer;

public interface MultiBufferSource {}
