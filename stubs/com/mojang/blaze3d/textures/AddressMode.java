// Stand-in for the game's class of this name: only what this project calls, doing the plain work.
package com.mojang.blaze3d.textures;

public enum AddressMode {
	CLAMP_TO_EDGE
}
