/*
 * Abstract base for collecting a block model's baked quads by face. BlockUtils creates the
 * NeoForge subclass and passes itself in, so an implementation can reach the sibling helpers
 * through blockUtils. getModelBasedTranslucency appends to the list that getQuads returns, so an
 * implementation must return a mutable list.
 */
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

public abstract class BlockModelUtils {

	protected final BlockUtils blockUtils;
	/**
	 * Each thread gets its own RandomSource and part list, made lazily on first access, so
	 * concurrent callers never share them.
	 */
	protected final ThreadLocal<RandomSource> threadRandomSource = ThreadLocal.withInitial(RandomSource::create);
	protected final ThreadLocal<List<BlockStateModelPart>> threadReusableBlockModelPartList = ThreadLocal.withInitial(ArrayList::new);

	protected BlockModelUtils(BlockUtils blockUtils) {
		this.blockUtils = blockUtils;
	}

	/**
	 * The quads of all the model's parts for one face; a null direction gives the unculled quads.
	 */
	public abstract List<BakedQuad> getQuads(BlockStateModel model, BlockAndTintGetter level, BlockPos pos, BlockState state, Direction direction);

}
