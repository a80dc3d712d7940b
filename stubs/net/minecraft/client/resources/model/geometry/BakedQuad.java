// Stand-in for the game's class of this name: only what this project calls, doing the plain work.
// The face that culls it is kept on the quad itself; null means it is never culled.
package net.minecraft.client.resources.model.geometry;

import net.minecraft.client.renderer.chunk.ChunkSectionLayer;
import net.minecraft.core.Direction;

public record BakedQuad(Direction cullFace, MaterialInfo materialInfo) {

	public record MaterialInfo(ChunkSectionLayer layer) {
	}

}
