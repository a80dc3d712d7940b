/*
 * Mixin that adds IRenderSetup to the game's RenderSetup, so code can cast any RenderSetup to
 * IRenderSetup and read four of its fields through these getters.
 */
package xaero.lib.client.mixin;

import java.util.Map;

import net.minecraft.client.renderer.rendertype.LayeringTransform;
import net.minecraft.client.renderer.rendertype.RenderSetup;
import net.minecraft.client.renderer.rendertype.TextureTransform;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

import xaero.lib.client.graphics.IRenderSetup;

@Mixin(RenderSetup.class)
public abstract class MixinRenderSetup implements IRenderSetup {

	@Shadow
	@Final
	Map<String, ?> textures;
	@Shadow
	@Final
	TextureTransform textureTransform;
	@Shadow
	@Final
	boolean useOverlay;
	@Shadow
	@Final
	LayeringTransform layeringTransform;

	@Override
	public Map<String, ?> xaero_lib_getTextures() {
		return textures;
	}

	@Override
	public TextureTransform xaero_lib_getTextureTransform() {
		return textureTransform;
	}

	@Override
	public boolean xaero_lib_getUseOverlay() {
		return useOverlay;
	}

	@Override
	public LayeringTransform xaero_lib_getLayeringTransform() {
		return layeringTransform;
	}

}
