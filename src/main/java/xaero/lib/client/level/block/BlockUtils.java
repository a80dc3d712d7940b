/*
 * Owns one of each block helper. The constructor creates each one with this passed in, so the
 * translucency helper can reach the model helper. Helpers receive this before all fields are set;
 * the base constructors only store it.
 */
package xaero.lib.client.level.block;

public class BlockUtils {

	private final BlockModelUtils blockModelUtils;
	private final BlockTextureColorUtils blockTextureColorUtils;
	private final BlockTranslucencyUtils blockTranslucencyUtils;

	public BlockUtils() {
		blockModelUtils = new NeoForgeBlockModelUtils(this);
		blockTextureColorUtils = new NeoForgeBlockTextureColorUtils(this);
		blockTranslucencyUtils = new NeoForgeBlockTranslucencyUtils(this);
	}

	public BlockModelUtils getBlockModelUtils() {
		return blockModelUtils;
	}

	public BlockTextureColorUtils getBlockTextureColorUtils() {
		return blockTextureColorUtils;
	}

	public BlockTranslucencyUtils getBlockTranslucencyUtils() {
		return blockTranslucencyUtils;
	}

}
