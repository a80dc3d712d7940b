/*
 * Abstract base that decides whether a block should be treated as translucent. It also offers a
 * model-based check that scans the state's quads through the shared BlockModelUtils.
 */
package xaero.lib.client.level.block;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.BlockAndTintGetter;
import net.minecraft.client.renderer.block.dispatch.BlockStateModel;
import net.minecraft.client.resources.model.geometry.BakedQuad;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockTranslucencyUtils {

	protected final BlockUtils blockUtils;

	protected BlockTranslucencyUtils(BlockUtils blockUtils) {
		this.blockUtils = blockUtils;
	}

	public abstract boolean shouldConsiderBlockTranslucent(BlockAndTintGetter level, BlockPos pos, BlockState blockState);

	/**
	 * True when any quad of the state's model, on any face or unculled, is in a translucent layer.
	 */
	protected boolean getModelBasedTranslucency(BlockAndTintGetter level, BlockPos pos, BlockState blockState) {
		// The model is looked up by state in the game's current model set, because none is passed
		// in, so the state must already have a model there.
		BlockStateModel model = Minecraft.getInstance().getModelManager().getBlockStateModelSet().get(blockState);
		BlockModelUtils blockModelUtils = blockUtils.getBlockModelUtils();
		// Starts from the unculled quads and appends each of the six faces' quads to that same
		// list.
		List<BakedQuad> quads = blockModelUtils.getQuads(model, level, pos, blockState, null);
		for(Direction direction : Direction.values())
			quads.addAll(blockModelUtils.getQuads(model, level, pos, blockState, direction));
		// Stops at the first translucent quad; a model with no quads at all gives false.
		for(BakedQuad quad : quads) {
			if(quad.materialInfo().layer().translucent())
				return true;
		}
		return false;
	}

}
