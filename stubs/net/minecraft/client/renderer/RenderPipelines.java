// Stand-in for the game's class of this name: only what this project calls, doing the plain work.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import net.minecraft.resources.Identifier;

public class RenderPipelines {

	public static final RenderPipeline ENTITY_TRANSLUCENT = RenderPipeline.builder()
			.withLocation(Identifier.fromNamespaceAndPath("minecraft", "pipeline/entity_translucent"))
			.withVertexShader("core/entity")
			.withFragmentShader("core/entity")
			.build();

}
