/*
 * Gives the shared texture-color logic in the parent class the particle sprite for a block, taken
 * from the block state model itself.
 */
package xaero.lib.client.level.block;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.block.BlockStateModelSet;
import net.minecraft.client.renderer.block.dispatch.BlockStateModel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class NeoForgeBlockTextureColorUtils extends BlockTextureColorUtils {

	protected NeoForgeBlockTextureColorUtils(BlockUtils blockUtils) {
		super(blockUtils);
	}
	
	@Override
	public TextureAtlasSprite getParticleIcon(BlockStateModelSet bms, BlockStateModel model, ClientLevel level, BlockPos pos, BlockState state) {
		// The material is looked up with the level and position as well as the state, and its
		// sprite is returned directly.
		return model.particleMaterial(level, pos, state).sprite();
	}

}
