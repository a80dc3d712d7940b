// Stand-in for the game's class of this name: only what this project calls, doing the plain work.
package net.minecraft.client.renderer.block.dispatch;

import java.util.List;

import net.minecraft.client.resources.model.geometry.BakedQuad;
import net.minecraft.core.Direction;

public record BlockStateModelPart(List<BakedQuad> quads) {

	/**
	 * The quads culled by the given face; null gives the ones that are never culled.
	 */
	public List<BakedQuad> getQuads(Direction direction) {
		return quads.stream().filter(quad -> quad.cullFace() == direction).toList();
	}

}
