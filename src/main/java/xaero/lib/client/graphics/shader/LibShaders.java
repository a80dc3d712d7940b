/*
 * Holds the resource identifiers of the library's shader programs, all in the xaerolib namespace
 * under core/. Pipelines name them as their shaders; the render type test checks, for example,
 * that the alpha-test textured pipeline uses POSITION_TEX_ALPHA_TEST as its fragment shader. Each
 * constant is built once, when the class loads.
 */
package xaero.lib.client.graphics.shader;

import net.minecraft.resources.Identifier;

public class LibShaders {

	public static final Identifier POSITION_TEX_NO_ALPHA_TEST = Identifier.fromNamespaceAndPath("xaerolib", "core/position_tex_no_alpha_test");
	public static final Identifier POSITION_TEX_ALPHA_TEST = Identifier.fromNamespaceAndPath("xaerolib", "core/position_tex_alpha_test");
	public static final Identifier POSITION_COLOR_TEX = Identifier.fromNamespaceAndPath("xaerolib", "core/position_color_tex");
	public static final Identifier POSITION_COLOR = Identifier.fromNamespaceAndPath("xaerolib", "core/position_color");
	public static final Identifier POSITION_COLOR_NO_ALPHA_TEST = Identifier.fromNamespaceAndPath("xaerolib", "core/position_color_no_alpha_test");
	public static final Identifier FRAMEBUFFER_LINES = Identifier.fromNamespaceAndPath("xaerolib", "core/framebuffer_lines");
	public static final Identifier WORLD_MAP = Identifier.fromNamespaceAndPath("xaerolib", "core/world_map");
	public static final Identifier WORLD_MAP_BRANCH = Identifier.fromNamespaceAndPath("xaerolib", "core/world_map_branch");
	public static final Identifier MIPMAP_GEN = Identifier.fromNamespaceAndPath("xaerolib", "core/mipmap_gen");

}
