/*
 * Abstract base for finding the particle sprite of a block state's model; BlockUtils builds the
 * NeoForge subclass and passes itself in.
 */
package xaero.lib.client.level.block;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.block.BlockStateModelSet;
import net.minecraft.client.renderer.block.dispatch.BlockStateModel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockTextureColorUtils {

	protected final BlockUtils blockUtils;

	protected BlockTextureColorUtils(BlockUtils blockUtils) {
		this.blockUtils = blockUtils;
	}

	/**
	 * Takes both the model set and an already chosen model, along with level, position and state.
	 */
	public abstract TextureAtlasSprite getParticleIcon(BlockStateModelSet bms, BlockStateModel model, ClientLevel level, BlockPos pos, BlockState state);

}
