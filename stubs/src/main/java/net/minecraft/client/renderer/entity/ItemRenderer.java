// Stand-in for Minecraft.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.*;
import java.util.*;
import net.minecraft.client.renderer.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import org.joml.Matrix4f;

public class ItemRenderer {
	public record Rendered(ItemStack stack, ItemDisplayContext context, Matrix4f pose) {}
	public final List<Rendered> rendered = new ArrayList<>();
	/**
	 * Draws nothing: it records a copy of the stack, the display context and the current pose.
	 */
	public void renderStatic(ItemStack stack, ItemDisplayContext context, int packedLight, int packedOverlay,
			PoseStack poseStack, MultiBufferSource buffer, Level level, int seed) {
		rendered.add(new Rendered(stack.copy(), context, poseStack.last()));
	}
}
