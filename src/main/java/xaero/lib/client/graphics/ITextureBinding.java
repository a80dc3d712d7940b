package xaero.lib.client.graphics;

/**
 * The game's private RenderSetup.TextureBinding, as MixinTextureBinding makes it known outside.
 */
public interface ITextureBinding {
}
