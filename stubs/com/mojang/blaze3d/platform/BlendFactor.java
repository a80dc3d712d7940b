// Stand-in for the game's class of this name: only what this project calls, doing the plain work.
package com.mojang.blaze3d.platform;

public enum BlendFactor {
	ZERO, ONE, SRC_ALPHA, ONE_MINUS_SRC_ALPHA, ONE_MINUS_DST_COLOR
}
