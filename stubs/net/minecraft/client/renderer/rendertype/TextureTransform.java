// Stand-in for the game's class of this name: only what this project calls, doing the plain work.
package net.minecraft.client.renderer.rendertype;

public enum TextureTransform {
	DEFAULT_TEXTURING
}
