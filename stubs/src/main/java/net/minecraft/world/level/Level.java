// Stand-in for Minecraft.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.material.*;
import net.neoforged.neoforge.capabilities.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.tick.*;

public class Level {
	public final Map<BlockPos, BlockState> blockStates = new HashMap<>();
	public final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
	public final List<Entity> entities = new ArrayList<>();
	public final List<String> sounds = new ArrayList<>();
	private final boolean clientSide;
	private final RecipeManager recipeManager = new RecipeManager();
	private final HolderLookup.Provider registries = new HolderLookup.Provider() {};
	private long gameTime;
	public Level(boolean clientSide) { this.clientSide = clientSide; }
	public boolean isClientSide() { return clientSide; }
	public long getGameTime() { return gameTime; }
	public RecipeManager getRecipeManager() { return recipeManager; }
	public HolderLookup.Provider registryAccess() { return registries; }
	public BlockState getBlockState(BlockPos pos) {
		return blockStates.getOrDefault(pos, Blocks.AIR.defaultBlockState());
	}
	public FluidState getFluidState(BlockPos pos) { return getBlockState(pos).getFluidState(); }
	/**
	 * Flags are ignored and the result is true even for an unchanged state, where Minecraft
	 * returns false; no neighbour or shape updates run.
	 */
	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		BlockState old = getBlockState(pos);
		blockStates.put(pos, state);
		if (old.getBlock() != state.getBlock()) {
			blockEntities.remove(pos);
			if (state.getBlock() instanceof EntityBlock entityBlock) {
				BlockEntity blockEntity = entityBlock.newBlockEntity(pos, state);
				blockEntity.setLevel(this);
				blockEntities.put(pos, blockEntity);
			}
		} else if (blockEntities.containsKey(pos)) {
			blockEntities.get(pos).setBlockState(state);
		}
		return true;
	}
	public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
	public boolean addFreshEntity(Entity entity) { return entities.add(entity); }
	/**
	 * Records only the sound id and position as text, while Minecraft plays the sound.
	 */
	public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		sounds.add(sound.location() + " at " + pos);
	}
	/**
	 * The body is empty, so no client learns of the change, unlike a Minecraft server level.
	 */
	public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {}
	public <T, C> T getCapability(BlockCapability<T, C> capability, BlockPos pos, C context) {
		BlockEntity blockEntity = getBlockEntity(pos);
		return blockEntity == null ? null : capability.getCapability(blockEntity, context);
	}
	public void tick() {
		gameTime++;
		for (BlockEntity blockEntity : List.copyOf(blockEntities.values())) {
			BlockState state = blockEntity.getBlockState();
			if (state.getBlock() instanceof EntityBlock block) {
				BlockEntityTicker<BlockEntity> ticker = (BlockEntityTicker<BlockEntity>) block.getTicker(this, state, blockEntity.getType());
				if (ticker != null) ticker.tick(this, blockEntity.getBlockPos(), state, blockEntity);
			}
		}
		for (Entity entity : List.copyOf(entities)) {
			entity.tick();
			NeoForge.EVENT_BUS.post(new EntityTickEvent.Post(entity));
		}
	}
}
