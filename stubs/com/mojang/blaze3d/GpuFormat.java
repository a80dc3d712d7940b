// Stand-in for the game's class of this name: only what this project calls, doing the plain work.
package com.mojang.blaze3d;

public enum GpuFormat {
	R32_FLOAT, RG32_FLOAT, RGB32_FLOAT, RGB8_SNORM, RGBA8_UNORM
}
