// Stand-in for the game's class of this name: only what this project calls, doing the plain work.
// The loader's forms of collectParts and particleMaterial, which take the level, position and state.
package net.minecraft.client.renderer.block.dispatch;

import java.util.List;

import net.minecraft.client.renderer.block.BlockAndTintGetter;
import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

public record BlockStateModel(List<BlockStateModelPart> parts, Material.Baked particle) {

	/**
	 * Every argument but output is ignored, including random, which the game's weighted models use
	 * to pick parts.
	 */
	public void collectParts(BlockAndTintGetter level, BlockPos pos, BlockState state, RandomSource random, List<BlockStateModelPart> output) {
		output.addAll(parts);
	}

	public Material.Baked particleMaterial(BlockAndTintGetter level, BlockPos pos, BlockState state) {
		return particle;
	}

}
