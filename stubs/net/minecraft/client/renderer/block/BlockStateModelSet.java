// Stand-in for the game's class of this name: only what this project calls, doing the plain work.
package net.minecraft.client.renderer.block;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.renderer.block.dispatch.BlockStateModel;
import net.minecraft.world.level.block.state.BlockState;

public class BlockStateModelSet {

	private final Map<BlockState, BlockStateModel> models = new ConcurrentHashMap<>();

	public BlockStateModel get(BlockState state) {
		return models.get(state);
	}

	public void put(BlockState state, BlockStateModel model) {
		models.put(state, model);
	}

}
