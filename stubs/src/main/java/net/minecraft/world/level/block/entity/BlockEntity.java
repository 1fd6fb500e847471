// Stand-in for Minecraft.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;

public abstract class BlockEntity {
	private final BlockEntityType<?> type;
	protected Level level;
	protected final BlockPos worldPosition;
	private BlockState blockState;
	public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		this.type = type;
		this.worldPosition = pos;
		this.blockState = state;
	}
	public BlockEntityType<?> getType() { return type; }
	public Level getLevel() { return level; }
	public void setLevel(Level level) { this.level = level; }
	public BlockPos getBlockPos() { return worldPosition; }
	public BlockState getBlockState() { return blockState; }
	public void setBlockState(BlockState state) { this.blockState = state; }
	/**
	 * The body is empty, while Minecraft marks the chunk unsaved and updates comparators.
	 */
	public void setChanged() {}
	protected void loadAdditional(CompoundTag tag, HolderLookup.Provider provider) {}
	protected void saveAdditional(CompoundTag tag, HolderLookup.Provider provider) {}
	/**
	 * Writes only saveAdditional data, while Minecraft also writes components.
	 */
	public final CompoundTag saveWithoutMetadata(HolderLookup.Provider provider) {
		CompoundTag tag = new CompoundTag();
		saveAdditional(tag, provider);
		return tag;
	}
	public final void loadWithComponents(CompoundTag tag, HolderLookup.Provider provider) {
		loadAdditional(tag, provider);
	}
}
