/*
 * Defines the library's shared GPU drawing state for a Minecraft client: a custom vertex layout, a
 * set of blend functions wrapped as color target states, a cache of clamping samplers, and a fixed
 * list of render pipelines built once in the static initializer. Pipelines are assembled from
 * reusable snippets. Each snippet adds shaders, a vertex binding, quad or line topology and bind
 * group layouts on top of the shared matrix uniforms, and each final pipeline then picks its own
 * blend, culling and depth state. The remaining helpers create render types through reflection and
 * read fields of a render setup through the IRenderSetup interface, so they depend on the runtime
 * objects implementing it.
 */
package xaero.lib.client.graphics;

import com.mojang.blaze3d.GpuFormat;
import com.mojang.blaze3d.PrimitiveTopology;
import com.mojang.blaze3d.pipeline.BindGroupLayout;
import com.mojang.blaze3d.pipeline.BlendFunction;
import com.mojang.blaze3d.pipeline.ColorTargetState;
import com.mojang.blaze3d.pipeline.DepthStencilState;
import com.mojang.blaze3d.pipeline.RenderPipeline;
import com.mojang.blaze3d.pipeline.RenderTarget;
import com.mojang.blaze3d.platform.BlendFactor;
import com.mojang.blaze3d.platform.CompareOp;
import com.mojang.blaze3d.shaders.UniformType;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.textures.AddressMode;
import com.mojang.blaze3d.textures.FilterMode;
import com.mojang.blaze3d.textures.GpuSampler;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.Optional;
import java.util.OptionalDouble;
import java.util.function.BiFunction;

import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.client.renderer.rendertype.LayeringTransform;
import net.minecraft.client.renderer.rendertype.OutputTarget;
import net.minecraft.client.renderer.rendertype.RenderSetup;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.rendertype.TextureTransform;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Util;

import xaero.lib.client.graphics.shader.BuiltInCustomUniforms;
import xaero.lib.client.graphics.shader.LibShaders;
import xaero.lib.common.reflection.util.ReflectionUtils;

/**
 * Holds only static members. The pipeline fields are final and assigned once in the static block,
 * so every pipeline exists as soon as the class is initialised, while samplers are created later,
 * on demand.
 */
@SuppressWarnings("OptionalUsedAsFieldOrParameterType")
public class XaeroRenderType {
	
	/**
	 * Attributes are laid out in declaration order: position as three floats, color as four
	 * normalised bytes, then UV as two floats, which sums to 24 bytes per vertex (12 + 4 + 8).
	 * Pipelines built from POSITION_COLOR_TEX_SNIPPET bind this format at slot 0.
	 */
	public static final VertexFormat POSITION_COLOR_TEX = VertexFormat.builder(0)
			.addAttribute("Position", GpuFormat.RGB32_FLOAT)
			.addAttribute("Color", GpuFormat.RGBA8_UNORM)
			.addAttribute("UV0", GpuFormat.RG32_FLOAT)
			.build();
	
	/**
	 * Factors are given as source then destination for color, then source then destination for
	 * alpha. Color becomes src*srcA + dst*(1 - srcA), so a half-transparent red over blue yields
	 * half red and half blue. Alpha becomes srcA + dstA*(1 - srcA).
	 */
	protected static final BlendFunction DEFAULT_TRANSLUCENT_TRANSPARENCY = new BlendFunction(
			BlendFactor.SRC_ALPHA, BlendFactor.ONE_MINUS_SRC_ALPHA,
			BlendFactor.ONE, BlendFactor.ONE_MINUS_SRC_ALPHA
	);
	
	/**
	 * Uses the same factors as the default translucent function but is kept as its own instance,
	 * so line drawing holds a separate color target state.
	 */
	protected static final BlendFunction LINES_TRANSPARENCY = new BlendFunction(
			BlendFactor.SRC_ALPHA, BlendFactor.ONE_MINUS_SRC_ALPHA,
			BlendFactor.ONE, BlendFactor.ONE_MINUS_SRC_ALPHA
	);
	
	/**
	 * Color becomes src + dst*(1 - srcA), so source colors are expected to be already multiplied
	 * by their alpha. For example, a texel (0.5, 0, 0) with alpha 0.5 drawn over white gives (1,
	 * 0.5, 0.5).
	 */
	protected static final BlendFunction PREMULTIPLIED_TRANSPARENCY = new BlendFunction(
			BlendFactor.ONE, BlendFactor.ONE_MINUS_SRC_ALPHA,
			BlendFactor.ONE, BlendFactor.ONE_MINUS_SRC_ALPHA
	);
	
	/**
	 * Color becomes src*(1 - dst) and alpha keeps the destination's value. With a white source
	 * each channel is inverted, so a destination of 0.2 turns into 0.8; a black source writes 0.
	 */
	protected static final BlendFunction NEGATIVE_TRANSPARENCY = new BlendFunction(
			BlendFactor.ONE_MINUS_DST_COLOR, BlendFactor.ZERO,
			BlendFactor.ZERO, BlendFactor.ONE
	);
	
	/**
	 * Writes the source color unchanged but keeps the destination alpha, because the alpha factors
	 * are ZERO for the source and ONE for the destination.
	 */
	protected static final BlendFunction DEST_TRANSPARENCY = new BlendFunction(
			BlendFactor.ONE, BlendFactor.ZERO,
			BlendFactor.ZERO, BlendFactor.ONE
	);
	
	/**
	 * Ignores the destination entirely: color becomes src*srcA and alpha becomes srcA. A red texel
	 * with alpha 0.5 therefore writes (0.5, 0, 0) with alpha 0.5, whatever was there before.
	 */
	protected static final BlendFunction REPLACE_TRANSPARENCY = new BlendFunction(
			BlendFactor.SRC_ALPHA, BlendFactor.ZERO,
			BlendFactor.ONE, BlendFactor.ZERO
	);
	
	/**
	 * Color blends like the default translucent function, but alpha becomes srcA + dstA, so
	 * coverage accumulates. On a normalised target, 0.6 drawn over 0.7 saturates at 1.
	 */
	protected static final BlendFunction ADD_ALPHA_TRANSPARENCY = new BlendFunction(
			BlendFactor.SRC_ALPHA, BlendFactor.ONE_MINUS_SRC_ALPHA,
			BlendFactor.ONE, BlendFactor.ONE
	);
	
	/**
	 * Each blend function is wrapped once here so that pipelines share the same color target state
	 * object. Pipelines that pass ColorTargetState.DEFAULT use that library state instead of any
	 * of these.
	 */
	protected static final ColorTargetState CT_DEFAULT_TRANSLUCENT_TRANSPARENCY = new ColorTargetState(DEFAULT_TRANSLUCENT_TRANSPARENCY);
	protected static final ColorTargetState CT_LINES_TRANSPARENCY = new ColorTargetState(LINES_TRANSPARENCY);
	protected static final ColorTargetState CT_PREMULTIPLIED_TRANSPARENCY = new ColorTargetState(PREMULTIPLIED_TRANSPARENCY);
	protected static final ColorTargetState CT_NEGATIVE_TRANSPARENCY = new ColorTargetState(NEGATIVE_TRANSPARENCY);
	protected static final ColorTargetState CT_DEST_TRANSPARENCY = new ColorTargetState(DEST_TRANSPARENCY);
	protected static final ColorTargetState CT_REPLACE_TRANSPARENCY = new ColorTargetState(REPLACE_TRANSPARENCY);
	protected static final ColorTargetState CT_ADD_ALPHA_TRANSPARENCY = new ColorTargetState(ADD_ALPHA_TRANSPARENCY);
	
	/**
	 * Util.memoize caches one sampler per (min, mag) pair, so repeated requests return the same
	 * GpuSampler. The lambda runs only on the first request for a pair, which means
	 * RenderSystem.getDevice() must be ready at that point but not when this class is initialised.
	 * Both axes clamp to edge, so UVs outside 0 to 1 repeat the border texels instead of wrapping.
	 */
	protected static final BiFunction<FilterMode, FilterMode, GpuSampler> SIMPLER_SAMPLER = Util.memoize((min, mag) -> RenderSystem.getDevice().createSampler(AddressMode.CLAMP_TO_EDGE, AddressMode.CLAMP_TO_EDGE, min, mag, 1, OptionalDouble.of(1.0)));
	
	/**
	 * Each pipeline field is public and assigned in the static block below, and each one gets its
	 * own xaerolib pipeline location.
	 */
	public static final RenderPipeline RP_POSITION_TEX_ALPHA;
	public static final RenderPipeline RP_POSITION_TEX_ALPHA_PRE;
	public static final RenderPipeline RP_POSITION_TEX_ALPHA_NO_BLEND;
	public static final RenderPipeline RP_POSITION_TEX_NO_ALPHA;
	public static final RenderPipeline RP_POSITION_TEX_NO_ALPHA_PRE;
	public static final RenderPipeline RP_POSITION_TEX_NO_ALPHA_NO_DEPTH;
	public static final RenderPipeline RP_POSITION_TEX_NO_ALPHA_NO_BLEND;
	public static final RenderPipeline RP_POSITION_TEX_ALPHA_REPLACE;
	public static final RenderPipeline RP_POSITION_TEX_ALPHA_NO_CULL;
	public static final RenderPipeline RP_POSITION;
	public static final RenderPipeline RP_POSITION_NO_DEPTH;
	public static final RenderPipeline RP_NEGATIVE_COLOR;
	public static final RenderPipeline RP_ICON_OUTLINE;
	public static final RenderPipeline RP_POSITION_COLOR_TEX_TRANSLUCENT;
	public static final RenderPipeline RP_POSITION_COLOR_TEX_TRANSLUCENT_NO_DEPTH;
	public static final RenderPipeline RP_POSITION_COLOR_TEX_TRANSLUCENT_CULL;
	public static final RenderPipeline RP_POSITION_COLOR_TEX_PREMULTIPLIED;
	public static final RenderPipeline RP_POSITION_COLOR_TEX_NO_BLEND;
	public static final RenderPipeline RP_POSITION_COLOR_TRANSLUCENT;
	public static final RenderPipeline RP_POSITION_COLOR_NO_BLEND;
	public static final RenderPipeline RP_POSITION_COLOR_NO_CULL;
	public static final RenderPipeline RP_LINES;
	public static final RenderPipeline RP_DEPTH_CLEAR;
	public static final RenderPipeline RP_MAP;
	public static final RenderPipeline RP_MINIMAP_MAP;
	public static final RenderPipeline RP_MAP_BRANCH;
	public static final RenderPipeline RP_MAP_FRAME;
	public static final RenderPipeline RP_COLOR_FILLER;
	public static final RenderPipeline RP_MIPMAP;
	
	static {
		// Every pipeline below starts from this snippet, either directly or through another
		// snippet. All of them therefore expect the DynamicTransforms and Projection uniform
		// buffers to be bound.
		RenderPipeline.Snippet MATRICES_SNIPPET = RenderPipeline.builder()
				.withBindGroupLayout(BindGroupLayout.builder()
						.withUniform("DynamicTransforms", UniformType.UNIFORM_BUFFER)
						.withUniform("Projection", UniformType.UNIFORM_BUFFER)
						.build())
				.buildSnippet();
		
		// Adds a Fog uniform buffer on top of the matrices. Only the three pipelines that use the
		// core/position shader are built from it.
		RenderPipeline.Snippet MATRICES_FOG_SNIPPET = RenderPipeline.builder(MATRICES_SNIPPET)
				.withBindGroupLayout(BindGroupLayout.builder().withUniform("Fog", UniformType.UNIFORM_BUFFER).build())
				.buildSnippet();
		
		// Shared by the four RP_POSITION_TEX_NO_ALPHA pipelines, which use one shader and one
		// Sampler0 texture and draw quads of POSITION_TEX vertices. The variants differ only in
		// blending and in whether they set a depth state.
		RenderPipeline.Snippet POSITION_TEX_NO_ALPHA_SNIPPET = RenderPipeline.builder(MATRICES_SNIPPET)
				.withVertexShader(LibShaders.POSITION_TEX_NO_ALPHA_TEST)
				.withFragmentShader(LibShaders.POSITION_TEX_NO_ALPHA_TEST)
				.withVertexBinding(0, DefaultVertexFormat.POSITION_TEX)
				.withPrimitiveTopology(PrimitiveTopology.QUADS)
				.withBindGroupLayout(BindGroupLayout.builder().withSampler("Sampler0").build())
				.buildSnippet();
		
		// Only this variant and the NO_BLEND one set DepthStencilState.DEFAULT; the PRE and
		// NO_DEPTH variants leave depth to the builder's default.
		RP_POSITION_TEX_NO_ALPHA = RenderPipeline.builder(POSITION_TEX_NO_ALPHA_SNIPPET)
				.withLocation(Identifier.fromNamespaceAndPath("xaerolib", "pipeline/pos_tex_no_alpha"))
				.withColorTargetState(CT_DEFAULT_TRANSLUCENT_TRANSPARENCY)
				.withDepthStencilState(DepthStencilState.DEFAULT)
				.build();
		
		// Premultiplied blending, for textures whose colors already carry their alpha.
		RP_POSITION_TEX_NO_ALPHA_PRE = RenderPipeline.builder(POSITION_TEX_NO_ALPHA_SNIPPET)
				.withLocation(Identifier.fromNamespaceAndPath("xaerolib", "pipeline/pos_tex_no_alpha_pre"))
				.withColorTargetState(CT_PREMULTIPLIED_TRANSPARENCY)
				.build();
		
		// Blends exactly like RP_POSITION_TEX_NO_ALPHA; the only difference is the missing
		// depth-stencil state.
		RP_POSITION_TEX_NO_ALPHA_NO_DEPTH = RenderPipeline.builder(POSITION_TEX_NO_ALPHA_SNIPPET)
				.withLocation(Identifier.fromNamespaceAndPath("xaerolib", "pipeline/pos_tex_no_alpha_no_depth"))
				.withColorTargetState(CT_DEFAULT_TRANSLUCENT_TRANSPARENCY)
				.build();
		
		RP_POSITION_TEX_NO_ALPHA_NO_BLEND = RenderPipeline.builder(POSITION_TEX_NO_ALPHA_SNIPPET)
				.withLocation(Identifier.fromNamespaceAndPath("xaerolib", "pipeline/pos_tex_no_alpha_no_blend"))
				.withColorTargetState(ColorTargetState.DEFAULT)
				.withDepthStencilState(DepthStencilState.DEFAULT)
				.build();
		
		// Adds the DISCARD_ALPHA uniform, declared by the name and type held in
		// BuiltInCustomUniforms so that the layout matches what that class defines. It uses the
		// same sampler, vertex format and quad topology as the no-alpha snippet.
		RenderPipeline.Snippet RP_POSITION_TEX_ALPHA_SNIPPET = RenderPipeline.builder(MATRICES_SNIPPET)
				.withVertexShader(LibShaders.POSITION_TEX_ALPHA_TEST)
				.withFragmentShader(LibShaders.POSITION_TEX_ALPHA_TEST)
				.withBindGroupLayout(BindGroupLayout.builder()
						.withUniform(BuiltInCustomUniforms.DISCARD_ALPHA.name(), BuiltInCustomUniforms.DISCARD_ALPHA.type())
						.withSampler("Sampler0")
						.build())
				.withVertexBinding(0, DefaultVertexFormat.POSITION_TEX)
				.withPrimitiveTopology(PrimitiveTopology.QUADS)
				.buildSnippet();
		
		RP_POSITION_TEX_ALPHA = RenderPipeline.builder(RP_POSITION_TEX_ALPHA_SNIPPET)
				.withLocation(Identifier.fromNamespaceAndPath("xaerolib", "pipeline/pos_tex_alpha"))
				.withColorTargetState(CT_DEFAULT_TRANSLUCENT_TRANSPARENCY)
				.withDepthStencilState(DepthStencilState.DEFAULT)
				.build();
		
		// Sets no depth-stencil state, unlike RP_POSITION_TEX_ALPHA.
		RP_POSITION_TEX_ALPHA_PRE = RenderPipeline.builder(RP_POSITION_TEX_ALPHA_SNIPPET)
				.withLocation(Identifier.fromNamespaceAndPath("xaerolib", "pipeline/pos_tex_alpha_pre"))
				.withColorTargetState(CT_PREMULTIPLIED_TRANSPARENCY)
				.build();
		
		// Uses the same shader and discard uniform as RP_POSITION_TEX_ALPHA but with
		// ADD_ALPHA_TRANSPARENCY, so the alpha of overlapping draws adds up instead of
		// compositing.
		RP_ICON_OUTLINE = RenderPipeline.builder(RP_POSITION_TEX_ALPHA_SNIPPET)
				.withLocation(Identifier.fromNamespaceAndPath("xaerolib", "pipeline/icon_outline"))
				.withColorTargetState(CT_ADD_ALPHA_TRANSPARENCY)
				.withDepthStencilState(DepthStencilState.DEFAULT)
				.build();
		
		RP_POSITION_TEX_ALPHA_NO_BLEND = RenderPipeline.builder(RP_POSITION_TEX_ALPHA_SNIPPET)
				.withLocation(Identifier.fromNamespaceAndPath("xaerolib", "pipeline/pos_tex_alpha_no_blend"))
				.withColorTargetState(ColorTargetState.DEFAULT)
				.withDepthStencilState(DepthStencilState.DEFAULT)
				.build();
		
		// With REPLACE_TRANSPARENCY, each drawn texel discards what was under it and stores its
		// color premultiplied by its own alpha.
		RP_POSITION_TEX_ALPHA_REPLACE = RenderPipeline.builder(RP_POSITION_TEX_ALPHA_SNIPPET)
				.withLocation(Identifier.fromNamespaceAndPath("xaerolib", "pipeline/pos_tex_alpha_replace"))
				.withColorTargetState(CT_REPLACE_TRANSPARENCY)
				.withDepthStencilState(DepthStencilState.DEFAULT)
				.build();
		
		// withCull(false) draws both faces, so quads stay visible whatever their winding order.
		RP_POSITION_TEX_ALPHA_NO_CULL = RenderPipeline.builder(RP_POSITION_TEX_ALPHA_SNIPPET)
				.withLocation(Identifier.fromNamespaceAndPath("xaerolib", "pipeline/pos_tex_alpha_no_cull"))
				.withColorTargetState(CT_DEFAULT_TRANSLUCENT_TRANSPARENCY)
				.withCull(false)
				.withDepthStencilState(DepthStencilState.DEFAULT)
				.build();
		
		// Uses the core/position shader, referenced by path rather than by a LibShaders constant,
		// and gets Fog in its layout from MATRICES_FOG_SNIPPET.
		RP_POSITION = RenderPipeline.builder(MATRICES_FOG_SNIPPET)
				.withLocation(Identifier.fromNamespaceAndPath("xaerolib", "pipeline/pos"))
				.withVertexShader("core/position")
				.withFragmentShader("core/position")
				.withVertexBinding(0, DefaultVertexFormat.POSITION)
				.withPrimitiveTopology(PrimitiveTopology.QUADS)
				.withColorTargetState(CT_DEFAULT_TRANSLUCENT_TRANSPARENCY)
				.withDepthStencilState(DepthStencilState.DEFAULT)
				.build();
		
		// Identical to RP_POSITION except that no depth-stencil state is set.
		RP_POSITION_NO_DEPTH = RenderPipeline.builder(MATRICES_FOG_SNIPPET)
				.withLocation(Identifier.fromNamespaceAndPath("xaerolib", "pipeline/pos_no_depth"))
				.withVertexShader("core/position")
				.withFragmentShader("core/position")
				.withVertexBinding(0, DefaultVertexFormat.POSITION)
				.withPrimitiveTopology(PrimitiveTopology.QUADS)
				.withColorTargetState(CT_DEFAULT_TRANSLUCENT_TRANSPARENCY)
				.build();
		
		// Uses the same shaders as RP_POSITION but sets no depth-stencil
		// state, so depth testing is left to the builder's default instead of
		// DepthStencilState.DEFAULT.
		RP_NEGATIVE_COLOR = RenderPipeline.builder(MATRICES_FOG_SNIPPET)
				.withLocation(Identifier.fromNamespaceAndPath("xaerolib", "pipeline/pos_negative_color"))
				.withVertexShader("core/position")
				.withFragmentShader("core/position")
				.withVertexBinding(0, DefaultVertexFormat.POSITION)
				.withPrimitiveTopology(PrimitiveTopology.QUADS)
				.withColorTargetState(CT_NEGATIVE_TRANSPARENCY)
				.build();
		
		// Binds the custom POSITION_COLOR_TEX format declared at the top of the class; each
		// pipeline built from this snippet sets its own blend, cull and depth state.
		RenderPipeline.Snippet POSITION_COLOR_TEX_SNIPPET = RenderPipeline.builder(MATRICES_SNIPPET)
				.withVertexShader(LibShaders.POSITION_COLOR_TEX)
				.withFragmentShader(LibShaders.POSITION_COLOR_TEX)
				.withVertexBinding(0, POSITION_COLOR_TEX)
				.withPrimitiveTopology(PrimitiveTopology.QUADS)
				.withBindGroupLayout(BindGroupLayout.builder().withSampler("Sampler0").build())
				.buildSnippet();
		
		// Base of the three RP_POSITION_COLOR pipelines and of RP_COLOR_FILLER. It has position
		// and color only, with no sampler.
		RenderPipeline.Snippet POSITION_COLOR_SNIPPET = RenderPipeline.builder(MATRICES_SNIPPET)
				.withVertexShader(LibShaders.POSITION_COLOR)
				.withFragmentShader(LibShaders.POSITION_COLOR)
				.withVertexBinding(0, DefaultVertexFormat.POSITION_COLOR)
				.withPrimitiveTopology(PrimitiveTopology.QUADS)
				.buildSnippet();
		
		// This no-alpha shader variant is used only by RP_DEPTH_CLEAR.
		RenderPipeline.Snippet POSITION_COLOR_NO_ALPHA_SNIPPET = RenderPipeline.builder(MATRICES_SNIPPET)
				.withVertexShader(LibShaders.POSITION_COLOR_NO_ALPHA_TEST)
				.withFragmentShader(LibShaders.POSITION_COLOR_NO_ALPHA_TEST)
				.withVertexBinding(0, DefaultVertexFormat.POSITION_COLOR)
				.withPrimitiveTopology(PrimitiveTopology.QUADS)
				.buildSnippet();
		
		// Translucent with culling off. RP_POSITION_COLOR_TEX_TRANSLUCENT_CULL below is the same
		// pipeline with culling left at the default.
		RP_POSITION_COLOR_TEX_TRANSLUCENT = RenderPipeline.builder(POSITION_COLOR_TEX_SNIPPET)
				.withLocation(Identifier.fromNamespaceAndPath("xaerolib", "pipeline/pos_col_tex_translucent"))
				.withColorTargetState(CT_DEFAULT_TRANSLUCENT_TRANSPARENCY)
				.withCull(false)
				.withDepthStencilState(DepthStencilState.DEFAULT)
				.build();
		
		RP_POSITION_COLOR_TEX_TRANSLUCENT_CULL = RenderPipeline.builder(POSITION_COLOR_TEX_SNIPPET)
				.withLocation(Identifier.fromNamespaceAndPath("xaerolib", "pipeline/pos_col_tex_translucent_cull"))
				.withColorTargetState(CT_DEFAULT_TRANSLUCENT_TRANSPARENCY)
				.withDepthStencilState(DepthStencilState.DEFAULT)
				.build();
		
		// Like RP_POSITION_COLOR_TEX_TRANSLUCENT, but with no depth-stencil state set.
		RP_POSITION_COLOR_TEX_TRANSLUCENT_NO_DEPTH = RenderPipeline.builder(POSITION_COLOR_TEX_SNIPPET)
				.withLocation(Identifier.fromNamespaceAndPath("xaerolib", "pipeline/pos_col_tex_translucent_no_depth"))
				.withColorTargetState(CT_DEFAULT_TRANSLUCENT_TRANSPARENCY)
				.withCull(false)
				.build();
		
		RP_POSITION_COLOR_TEX_PREMULTIPLIED = RenderPipeline.builder(POSITION_COLOR_TEX_SNIPPET)
				.withLocation(Identifier.fromNamespaceAndPath("xaerolib", "pipeline/pos_col_tex_premultiplied"))
				.withColorTargetState(CT_PREMULTIPLIED_TRANSPARENCY)
				.withCull(false)
				.withDepthStencilState(DepthStencilState.DEFAULT)
				.build();
		
		// Leaves culling at the builder's default, unlike the translucent and premultiplied
		// variants above.
		RP_POSITION_COLOR_TEX_NO_BLEND = RenderPipeline.builder(POSITION_COLOR_TEX_SNIPPET)
				.withLocation(Identifier.fromNamespaceAndPath("xaerolib", "pipeline/pos_col_tex_no_blend"))
				.withColorTargetState(ColorTargetState.DEFAULT)
				.withDepthStencilState(DepthStencilState.DEFAULT)
				.build();
		
		RP_POSITION_COLOR_TRANSLUCENT = RenderPipeline.builder(POSITION_COLOR_SNIPPET)
				.withLocation(Identifier.fromNamespaceAndPath("xaerolib", "pipeline/pos_col_translucent"))
				.withColorTargetState(CT_DEFAULT_TRANSLUCENT_TRANSPARENCY)
				.withDepthStencilState(DepthStencilState.DEFAULT)
				.build();
		
		RP_POSITION_COLOR_NO_BLEND = RenderPipeline.builder(POSITION_COLOR_SNIPPET)
				.withLocation(Identifier.fromNamespaceAndPath("xaerolib", "pipeline/pos_col_no_blend"))
				.withColorTargetState(ColorTargetState.DEFAULT)
				.withDepthStencilState(DepthStencilState.DEFAULT)
				.build();
		
		// Differs from RP_POSITION_COLOR_TRANSLUCENT only in having culling turned off.
		RP_POSITION_COLOR_NO_CULL = RenderPipeline.builder(POSITION_COLOR_SNIPPET)
				.withLocation(Identifier.fromNamespaceAndPath("xaerolib", "pipeline/pos_col_no_cull"))
				.withColorTargetState(CT_DEFAULT_TRANSLUCENT_TRANSPARENCY)
				.withCull(false)
				.withDepthStencilState(DepthStencilState.DEFAULT)
				.build();
		
		// Draws LINES, two vertices per segment, from a format that carries a normal and a line
		// width for each vertex. The FRAME_SIZE uniform is bound alongside the matrices, and no
		// sampler is declared.
		RP_LINES = RenderPipeline.builder(MATRICES_SNIPPET)
				.withLocation(Identifier.fromNamespaceAndPath("xaerolib", "pipeline/lines"))
				.withVertexShader(LibShaders.FRAMEBUFFER_LINES)
				.withFragmentShader(LibShaders.FRAMEBUFFER_LINES)
				.withBindGroupLayout(BindGroupLayout.builder()
						.withUniform(BuiltInCustomUniforms.FRAME_SIZE.name(), BuiltInCustomUniforms.FRAME_SIZE.type())
						.build())
				.withVertexBinding(0, DefaultVertexFormat.POSITION_COLOR_NORMAL_LINE_WIDTH)
				.withPrimitiveTopology(PrimitiveTopology.LINES)
				.withColorTargetState(CT_LINES_TRANSPARENCY)
				.withDepthStencilState(DepthStencilState.DEFAULT)
				.build();
		
		// The depth test is LESS_THAN with writing on, so a fragment passes only when its depth is
		// strictly smaller than the stored value, and it then replaces that value. The color
		// target is given an explicit RGBA8_UNORM format together with translucent blending.
		RP_DEPTH_CLEAR = RenderPipeline.builder(POSITION_COLOR_NO_ALPHA_SNIPPET)
				.withLocation(Identifier.fromNamespaceAndPath("xaerolib", "pipeline/depth_clear"))
				.withColorTargetState(new ColorTargetState(Optional.of(DEFAULT_TRANSLUCENT_TRANSPARENCY), GpuFormat.RGBA8_UNORM, 0))
				.withDepthStencilState(new DepthStencilState(CompareOp.LESS_THAN, true))
				.build();
		
		// Common base of RP_MAP and RP_MINIMAP_MAP: one texture plus the BRIGHTNESS and WITH_LIGHT
		// uniforms, culling off and the default depth state. Each pipeline built from it sets its
		// own color target state over the one stored here.
		RenderPipeline.Snippet RP_MAP_SNIPPET = RenderPipeline.builder(MATRICES_SNIPPET)
				.withVertexShader(LibShaders.WORLD_MAP)
				.withFragmentShader(LibShaders.WORLD_MAP)
				.withVertexBinding(0, DefaultVertexFormat.POSITION_TEX)
				.withPrimitiveTopology(PrimitiveTopology.QUADS)
				.withBindGroupLayout(BindGroupLayout.builder()
						.withSampler("Sampler0")
						.withUniform(BuiltInCustomUniforms.BRIGHTNESS.name(), BuiltInCustomUniforms.BRIGHTNESS.type())
						.withUniform(BuiltInCustomUniforms.WITH_LIGHT.name(), BuiltInCustomUniforms.WITH_LIGHT.type())
						.build()
				)
				.withColorTargetState(CT_DEST_TRANSPARENCY)
				.withCull(false)
				.withDepthStencilState(DepthStencilState.DEFAULT)
				.buildSnippet();
		
		// Sets the same DEST_TRANSPARENCY that the snippet already holds, so color is overwritten
		// and the destination alpha is kept.
		RP_MAP = RenderPipeline.builder(RP_MAP_SNIPPET)
				.withLocation(Identifier.fromNamespaceAndPath("xaerolib", "pipeline/map"))
				.withColorTargetState(CT_DEST_TRANSPARENCY)
				.build();
		
		// Differs from RP_MAP only in blending: it uses premultiplied blending, so map colors
		// composite over what is already drawn instead of replacing it.
		RP_MINIMAP_MAP = RenderPipeline.builder(RP_MAP_SNIPPET)
				.withLocation(Identifier.fromNamespaceAndPath("xaerolib", "pipeline/minimap_map"))
				.withColorTargetState(CT_PREMULTIPLIED_TRANSPARENCY)
				.build();
		
		// Built straight from the matrices snippet with its own shader and one sampler. It sets no
		// depth-stencil state and uses ColorTargetState.DEFAULT.
		RP_MAP_BRANCH = RenderPipeline.builder(MATRICES_SNIPPET)
				.withLocation(Identifier.fromNamespaceAndPath("xaerolib", "pipeline/map_branch"))
				.withVertexShader(LibShaders.WORLD_MAP_BRANCH)
				.withFragmentShader(LibShaders.WORLD_MAP_BRANCH)
				.withVertexBinding(0, DefaultVertexFormat.POSITION_TEX)
				.withPrimitiveTopology(PrimitiveTopology.QUADS)
				.withBindGroupLayout(BindGroupLayout.builder().withSampler("Sampler0").build())
				.withColorTargetState(ColorTargetState.DEFAULT)
				.withCull(false)
				.build();
		
		// Tests with GREATER_THAN_OR_EQUAL and writes no depth, so it draws only where the stored
		// depth is at or in front of the quad and leaves the depth buffer unchanged. Under
		// DEST_TRANSPARENCY the new color replaces the old one, because the color factors are ONE
		// for the source and ZERO for the destination.
		RP_MAP_FRAME = RenderPipeline.builder(POSITION_COLOR_TEX_SNIPPET)
				.withLocation(Identifier.fromNamespaceAndPath("xaerolib", "pipeline/map_frame"))
				.withColorTargetState(CT_DEST_TRANSPARENCY)
				.withCull(false)
				.withDepthStencilState(new DepthStencilState(CompareOp.GREATER_THAN_OR_EQUAL, false))
				.build();
		
		// Uses the same depth rule as RP_MAP_FRAME: it passes only where the fragment's depth is
		// greater than or equal to the stored depth, and never writes depth. Unlike RP_MAP_FRAME it
		// blends translucently.
		RP_COLOR_FILLER = RenderPipeline.builder(POSITION_COLOR_SNIPPET)
				.withLocation(Identifier.fromNamespaceAndPath("xaerolib", "pipeline/color_filler"))
				.withColorTargetState(CT_DEFAULT_TRANSLUCENT_TRANSPARENCY)
				.withDepthStencilState(new DepthStencilState(CompareOp.GREATER_THAN_OR_EQUAL, false))
				.build();
		
		// REPLACE_TRANSPARENCY makes each output texel depend only on the shader result and never
		// on the target's previous contents. No depth-stencil state is set and culling is off.
		RP_MIPMAP = RenderPipeline.builder(MATRICES_SNIPPET)
				.withLocation(Identifier.fromNamespaceAndPath("xaerolib", "pipeline/mipmap"))
				.withVertexShader(LibShaders.MIPMAP_GEN)
				.withFragmentShader(LibShaders.MIPMAP_GEN)
				.withVertexBinding(0, DefaultVertexFormat.POSITION_TEX)
				.withPrimitiveTopology(PrimitiveTopology.QUADS)
				.withBindGroupLayout(BindGroupLayout.builder().withSampler("Sampler0").build())
				.withColorTargetState(CT_REPLACE_TRANSPARENCY)
				.withCull(false)
				.build();
	}
	
	/**
	 * Looked up once during class initialisation, after the static block has built the pipelines,
	 * because static initialisers run in textual order. The method is invoked statically, with a
	 * null receiver.
	 */
	private static final Method renderTypeCreateMethod = ReflectionUtils.getMethodReflection(RenderType.class, "create", String.class, RenderSetup.class);
	
	/**
	 * Builds the RenderSetup from the builder first, then calls RenderType.create(name, setup)
	 * through the cached Method and casts the result to RenderType.
	 */
	public static RenderType createRenderType(String name, RenderSetup.RenderSetupBuilder renderSetupBuilder) {
		return (RenderType) ReflectionUtils.getReflectMethodValue(null, renderTypeCreateMethod, name, renderSetupBuilder.createRenderSetup());
	}
	
	/**
	 * Uses the one filter for both minification and magnification, so it shares a cache entry with
	 * getSimpleSampler(m, m).
	 */
	public static GpuSampler getSimpleSampler(FilterMode filterMode) {
		return SIMPLER_SAMPLER.apply(filterMode, filterMode);
	}
	
	public static GpuSampler getSimpleSampler(FilterMode min, FilterMode mag) {
		return SIMPLER_SAMPLER.apply(min, mag);
	}
	
	/**
	 * Returns the existing entity translucent pipeline from RenderPipelines rather than one of the
	 * pipelines built here.
	 */
	public static RenderPipeline getBasicRenderPipeline() {
		return RenderPipelines.ENTITY_TRANSLUCENT;
	}
	
	/**
	 * The parameter is typed Object, so anything other than an OutputTarget fails the cast with
	 * ClassCastException.
	 */
	public static RenderTarget getOutputStateTarget(Object outputStateShard) {
		return ((OutputTarget) outputStateShard).getRenderTarget();
	}
	
	/**
	 * The cast to IRenderSetup succeeds only if the runtime setup implements that interface. The
	 * generic cast to the map type is unchecked, so a map holding other value types fails only
	 * when one of its values is read.
	 */
	@SuppressWarnings("unchecked")
	public static Map<String, ITextureBinding> getSetupTextures(RenderSetup setup){
		return (Map<String, ITextureBinding>) ((IRenderSetup) setup).xaero_lib_getTextures();
	}
	
	/**
	 * Like the other setup getters, this reads the value through IRenderSetup and throws
	 * ClassCastException if the setup does not implement it.
	 */
	public static TextureTransform getSetupTextureTransform(RenderSetup setup){
		return ((IRenderSetup) setup).xaero_lib_getTextureTransform();
	}
	
	public static boolean getSetupUseOverlay(RenderSetup setup){
		return ((IRenderSetup) setup).xaero_lib_getUseOverlay();
	}
	
	public static LayeringTransform getSetupLayeringTransform(RenderSetup setup){
		return ((IRenderSetup) setup).xaero_lib_getLayeringTransform();
	}
}
