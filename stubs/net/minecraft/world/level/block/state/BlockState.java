// Stand-in for the game's class of this name: only what this project calls, doing the plain work.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;

public record BlockState(String name) {

	/**
	 * The seed here is the position record's hash; the game mixes the coordinates with
	 * Mth.getSeed, so seeds differ.
	 */
	public long getSeed(BlockPos pos) {
		return pos.hashCode();
	}

}
