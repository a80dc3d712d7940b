// Stand-in for the game's class of this name: only what this project calls, doing the plain work.
package net.minecraft.client.renderer.rendertype;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

public class RenderSetup {

	public final RenderPipeline pipeline;
	final Map<String, TextureBinding> textures;
	final TextureTransform textureTransform = TextureTransform.DEFAULT_TEXTURING;
	/**
	 * In this stub useOverlay is always false, with no builder call to change it, unlike the
	 * game's builder, which offers useOverlay().
	 */
	final boolean useOverlay = false;
	final LayeringTransform layeringTransform = LayeringTransform.NO_LAYERING;

	private RenderSetup(RenderPipeline pipeline, Map<String, TextureBinding> textures) {
		this.pipeline = pipeline;
		this.textures = textures;
	}

	public static RenderSetupBuilder builder(RenderPipeline pipeline) {
		return new RenderSetupBuilder(pipeline);
	}

	private record TextureBinding(Identifier location) {
	}

	public static final class RenderSetupBuilder {

		private final RenderPipeline pipeline;
		private final Map<String, TextureBinding> textures = new LinkedHashMap<>();

		private RenderSetupBuilder(RenderPipeline pipeline) {
			this.pipeline = pipeline;
		}

		public RenderSetupBuilder withTexture(String name, Identifier location) {
			textures.put(name, new TextureBinding(location));
			return this;
		}

		public RenderSetup createRenderSetup() {
			return new RenderSetup(pipeline, Map.copyOf(textures));
		}

	}

}
