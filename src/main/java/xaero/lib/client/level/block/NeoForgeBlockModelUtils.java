package xaero.lib.client.level.block;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.block.BlockAndTintGetter;
import net.minecraft.client.renderer.block.dispatch.BlockStateModel;
import net.minecraft.client.renderer.block.dispatch.BlockStateModelPart;
import net.minecraft.client.resources.model.geometry.BakedQuad;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

public class NeoForgeBlockModelUtils extends BlockModelUtils {

	protected NeoForgeBlockModelUtils(BlockUtils blockUtils) {
		super(blockUtils);
	}

	@Override
	public List<BakedQuad> getQuads(BlockStateModel model, BlockAndTintGetter level, BlockPos pos, BlockState state, Direction direction) {
		// A fresh list is built on every call, so callers own the result and it is never the
		// per-thread reusable list.
		List<BakedQuad> result = new ArrayList<BakedQuad>();
		RandomSource usedRandom = threadRandomSource.get();
		List<BlockStateModelPart> reusableBlockModelPartList = threadReusableBlockModelPartList.get();
		// The per-thread part list keeps parts from the previous call on this thread, so it must
		// be emptied before collecting or old parts would be merged in.
		reusableBlockModelPartList.clear();
		// The per-thread random source is passed in, so calls on different threads never share one
		// instance. It is seeded from the position, so the same block always picks the same variants.
		usedRandom.setSeed(state.getSeed(pos));
		model.collectParts(level, pos, state, usedRandom, reusableBlockModelPartList);
		for(BlockStateModelPart blockModelPart : reusableBlockModelPartList) {
			//TODO maybe do something if there's no tintIndex?
			result.addAll(blockModelPart.getQuads(direction));
		}
		return result;
	}

}
