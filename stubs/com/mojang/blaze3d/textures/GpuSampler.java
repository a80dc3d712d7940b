// Stand-in for the game's class of this name: only what this project calls, doing the plain work.
package com.mojang.blaze3d.textures;

import java.util.OptionalDouble;

public record GpuSampler(AddressMode addressModeU, AddressMode addressModeV, FilterMode minFilter, FilterMode magFilter, int maxAnisotropy, OptionalDouble maxLod) {
}
