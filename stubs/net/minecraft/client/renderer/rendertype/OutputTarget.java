// Stand-in for the game's class of this name: only what this project calls, doing the plain work.
package net.minecraft.client.renderer.rendertype;

import com.mojang.blaze3d.pipeline.RenderTarget;

public class OutputTarget {

	private final RenderTarget renderTarget;

	public OutputTarget(RenderTarget renderTarget) {
		this.renderTarget = renderTarget;
	}

	public RenderTarget getRenderTarget() {
		return renderTarget;
	}

}
