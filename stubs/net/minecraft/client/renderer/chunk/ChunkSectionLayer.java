// Stand-in for the game's class of this name: only what this project calls, doing the plain work.
package net.minecraft.client.renderer.chunk;

public enum ChunkSectionLayer {
	SOLID(false), CUTOUT(false), TRANSLUCENT(true);

	private final boolean translucent;

	ChunkSectionLayer(boolean translucent) {
		this.translucent = translucent;
	}

	public boolean translucent() {
		return translucent;
	}
}
