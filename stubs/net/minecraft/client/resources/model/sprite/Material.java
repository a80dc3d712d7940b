// Stand-in for the game's class of this name: only what this project calls, doing the plain work.
package net.minecraft.client.resources.model.sprite;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public final class Material {

	public record Baked(TextureAtlasSprite sprite) {
	}

}
