// Stand-in for the game's class of this name: only what this project calls, doing the plain work.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.textures.AddressMode;
import com.mojang.blaze3d.textures.FilterMode;
import com.mojang.blaze3d.textures.GpuSampler;

import java.util.OptionalDouble;

public class GpuDevice {

	public GpuSampler createSampler(AddressMode addressModeU, AddressMode addressModeV, FilterMode minFilter, FilterMode magFilter, int maxAnisotropy, OptionalDouble maxLod) {
		return new GpuSampler(addressModeU, addressModeV, minFilter, magFilter, maxAnisotropy, maxLod);
	}

}
