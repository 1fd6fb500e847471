/*
 * Draws the keg block entity's filter item as a flat, half-size item on the keg's top face, or on
 * its bottom face when the block state's MOUNT is UP and ATTACHED is set. Each frame it reads the
 * filter and block state from the block entity and builds a transform on the pose stack. It then
 * lights the item from the block that the visible face looks onto and pops the pose, so later
 * renders see the stack unchanged.
 */
package com.brimelia.brewnbolts.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.brimelia.brewnbolts.block.AutoKegBlock;
import com.brimelia.brewnbolts.block.entity.AutoKegBlockEntity;

import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

/** Renders the keg's filter item flat on its top face. */
public class AutoKegRenderer implements BlockEntityRenderer<AutoKegBlockEntity> {

    private final ItemRenderer itemRenderer;

    public AutoKegRenderer(BlockEntityRendererProvider.Context context) {
        this.itemRenderer = context.getItemRenderer();
    }

    @Override
    public void render(AutoKegBlockEntity keg, float partialTick, PoseStack poseStack,
                       MultiBufferSource buffer, int packedLight, int packedOverlay) {
        ItemStack filter = keg.getFilter();
        // Nothing is drawn for an empty filter, and the level check protects the light lookup and
        // renderStatic call below, which both use the level.
        if (filter.isEmpty() || keg.getLevel() == null)
            return;

        // A keg attached under a ceiling shows the item on its bottom face instead.
        BlockState state = keg.getBlockState();
        boolean underneath = state.getValue(AutoKegBlock.MOUNT) == Direction.UP
            && state.getValue(AutoKegBlock.ATTACHED);
        // Every return after this push must pass through the matching popPose at the end. The
        // offsets 0.046875 and 0.953125 each lie 3/64 of a block from the bottom and top bounds.
        poseStack.pushPose();

        // Centred, just off the top (or bottom) face.
        poseStack.translate(0.5, underneath ? 0.046875 : 0.953125, 0.5);
        // Face the keg's front.
        poseStack.mulPose(Axis.YP.rotationDegrees(-AutoKegBlock.getFront(state).toYRot()));
        // Lay the item flat on the face.
        poseStack.mulPose(Axis.XP.rotationDegrees(underneath ? -90 : 90));
        // Applied after both rotations, so the half scale shrinks the item within the plane it now
        // lies in.
        poseStack.scale(0.5f, 0.5f, 0.5f);

        // Light is sampled from the neighbouring position above or below, matching the face the
        // item is drawn on, instead of using the packedLight passed in for the keg's own position.
        int light = LevelRenderer.getLightColor(keg.getLevel(),
            keg.getBlockPos().relative(underneath ? Direction.DOWN : Direction.UP));
        // Passes seed 0, so the item model is always rendered with the same seed.
        itemRenderer.renderStatic(filter, ItemDisplayContext.FIXED, light, packedOverlay,
            poseStack, buffer, keg.getLevel(), 0);
        poseStack.popPose();
    }

}
