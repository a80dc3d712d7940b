/*
 * Tests XaeroRenderType's pipelines and helpers against the blaze3d and game stubs. They check
 * that a pipeline's own settings win over its snippets, that no two pipelines share a location,
 * and that render types go through the game's create. They also check that samplers are cached per
 * filter pair and clamp to edge, and what the basic-pipeline and output-target getters return.
 */
package xaero.lib.client.graphics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.pipeline.BlendFunction;
import com.mojang.blaze3d.pipeline.DepthStencilState;
import com.mojang.blaze3d.pipeline.RenderPipeline;
import com.mojang.blaze3d.pipeline.RenderTarget;
import com.mojang.blaze3d.platform.BlendFactor;
import com.mojang.blaze3d.platform.CompareOp;
import com.mojang.blaze3d.shaders.UniformType;
import com.mojang.blaze3d.textures.AddressMode;
import com.mojang.blaze3d.textures.FilterMode;
import com.mojang.blaze3d.textures.GpuSampler;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Optional;
import java.util.Set;

import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.client.renderer.rendertype.OutputTarget;
import net.minecraft.client.renderer.rendertype.RenderSetup;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.resources.Identifier;

import org.junit.jupiter.api.Test;

import xaero.lib.client.graphics.shader.LibShaders;

class XaeroRenderTypeTest {

	@Test
	void pipelinesTakeTheirOwnSettingsOverTheirSnippets() {
		RenderPipeline alpha = XaeroRenderType.RP_POSITION_TEX_ALPHA;
		// The alpha pipeline must carry a DISCARD_ALPHA uniform buffer in at least one bind group
		// layout; layouts from snippets and the pipeline add up.
		assertTrue(alpha.bindGroupLayouts().stream().anyMatch(layout -> layout.uniforms().get("DISCARD_ALPHA") == UniformType.UNIFORM_BUFFER));
		assertEquals(LibShaders.POSITION_TEX_ALPHA_TEST, alpha.fragmentShader());

		RenderPipeline minimap = XaeroRenderType.RP_MINIMAP_MAP;
		// Source factor ONE and destination ONE_MINUS_SRC_ALPHA, for both color and alpha.
		assertEquals(Optional.of(new BlendFunction(BlendFactor.ONE, BlendFactor.ONE_MINUS_SRC_ALPHA, BlendFactor.ONE, BlendFactor.ONE_MINUS_SRC_ALPHA)), minimap.colorTargetState().blendFunction());
		assertFalse(minimap.cull());
		// In the stubs, DEFAULT is a less-than-or-equal depth test with depth writes on.
		assertEquals(DepthStencilState.DEFAULT, minimap.depthStencilState());

		RenderPipeline depthClear = XaeroRenderType.RP_DEPTH_CLEAR;
		// A write mask of 0 writes no color channel (WRITE_ALL is 15), so the pass only touches
		// depth, tested with LESS_THAN and written.
		assertEquals(0, depthClear.colorTargetState().writeMask());
		assertEquals(new DepthStencilState(CompareOp.LESS_THAN, true), depthClear.depthStencilState());
	}

	@Test
	void everyPipelineHasItsOwnLocation() throws IllegalAccessException {
		Set<Identifier> locations = new HashSet<>();
		// getFields lists only public fields, and field.get(null) works because the pipelines are
		// static. A repeated location makes Set.add return false, and the failure message is the
		// field's name.
		for(Field field : XaeroRenderType.class.getFields()) {
			if(field.getType() == RenderPipeline.class)
				assertTrue(locations.add(((RenderPipeline) field.get(null)).location()), field.getName());
		}
	}

	@Test
	void createRenderTypeGoesThroughTheGamesPrivateCreate() {
		// The render type must keep the given name and the exact pipeline object of the setup
		// builder.
		RenderType renderType = XaeroRenderType.createRenderType("test_type", RenderSetup.builder(XaeroRenderType.RP_LINES));
		assertEquals("test_type", renderType.name());
		assertSame(XaeroRenderType.RP_LINES, renderType.setup().pipeline);
	}

	@Test
	void samplersAreMadeOncePerFilterPairAndClampToEdge() {
		GpuSampler linear = XaeroRenderType.getSimpleSampler(FilterMode.LINEAR);
		// The one-argument overload must use its filter for both min and mag, since it returns the
		// same cached sampler as the (LINEAR, LINEAR) pair.
		assertSame(linear, XaeroRenderType.getSimpleSampler(FilterMode.LINEAR, FilterMode.LINEAR));
		GpuSampler mixed = XaeroRenderType.getSimpleSampler(FilterMode.NEAREST, FilterMode.LINEAR);
		assertNotSame(linear, mixed);
		// The first argument is the minifying filter and the second the magnifying one; both axes
		// clamp to edge.
		assertEquals(FilterMode.NEAREST, mixed.minFilter());
		assertEquals(FilterMode.LINEAR, mixed.magFilter());
		assertEquals(AddressMode.CLAMP_TO_EDGE, mixed.addressModeU());
		assertEquals(AddressMode.CLAMP_TO_EDGE, mixed.addressModeV());
	}

	@Test
	void basicPipelineAndOutputTarget() {
		// The basic pipeline is the game's entity translucent pipeline itself, not a copy.
		assertSame(RenderPipelines.ENTITY_TRANSLUCENT, XaeroRenderType.getBasicRenderPipeline());
		RenderTarget target = new RenderTarget(16, 16);
		// The render target is taken out of the OutputTarget as the same instance.
		assertSame(target, XaeroRenderType.getOutputStateTarget(new OutputTarget(target)));
	}

}
