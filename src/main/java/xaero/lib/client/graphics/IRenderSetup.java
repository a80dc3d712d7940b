package xaero.lib.client.graphics;

import java.util.Map;

import net.minecraft.client.renderer.rendertype.LayeringTransform;
import net.minecraft.client.renderer.rendertype.TextureTransform;

/**
 * Reads a render setup's fields; the game's RenderSetup gets it through MixinRenderSetup.
 */
public interface IRenderSetup {

	/**
	 * Returns the setup's own map, because the mixin hands back the field itself rather than a
	 * copy.
	 */
	Map<String, ?> xaero_lib_getTextures();

	TextureTransform xaero_lib_getTextureTransform();

	boolean xaero_lib_getUseOverlay();

	LayeringTransform xaero_lib_getLayeringTransform();

}
