/*
 * Mod entry point: constructing it creates the shared BlockUtils, and getBlockUtils gives null
 * before that.
 */
package xaero.lib;

import net.neoforged.fml.common.Mod;

import xaero.lib.client.level.block.BlockUtils;

@Mod("xaerolib")
public class NeoForgeLib {

	private static BlockUtils blockUtils;

	public NeoForgeLib() {
		blockUtils = new BlockUtils();
	}

	public static BlockUtils getBlockUtils() {
		return blockUtils;
	}

}
