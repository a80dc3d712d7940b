// Stand-in for the game's class of this name: only what this project calls, doing the plain work.
package net.minecraft.client.resources.model;

import net.minecraft.client.renderer.block.BlockStateModelSet;

public class ModelManager {

	private final BlockStateModelSet blockStateModelSet = new BlockStateModelSet();

	public BlockStateModelSet getBlockStateModelSet() {
		return blockStateModelSet;
	}

}
