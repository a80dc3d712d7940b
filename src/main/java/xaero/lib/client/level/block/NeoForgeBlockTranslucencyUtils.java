/*
 * Makes the translucency decision rest only on the block's model on this platform.
 */
package xaero.lib.client.level.block;

import net.minecraft.client.renderer.block.BlockAndTintGetter;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class NeoForgeBlockTranslucencyUtils extends BlockTranslucencyUtils {

	public NeoForgeBlockTranslucencyUtils(BlockUtils blockUtils) {
		super(blockUtils);
	}

	@Override
	public boolean shouldConsiderBlockTranslucent(BlockAndTintGetter level, BlockPos pos, BlockState blockState) {
		// Passes the same level, position and state straight to the inherited model-based check.
		return getModelBasedTranslucency(level, pos, blockState);
	}

}
