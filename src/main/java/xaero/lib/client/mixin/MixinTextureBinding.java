/*
 * Adds the ITextureBinding marker to the game's nested TextureBinding, targeted by its binary name
 * string.
 */
package xaero.lib.client.mixin;

import org.spongepowered.asm.mixin.Mixin;

import xaero.lib.client.graphics.ITextureBinding;

@Mixin(targets = "net.minecraft.client.renderer.rendertype.RenderSetup$TextureBinding")
public abstract class MixinTextureBinding implements ITextureBinding {
}
