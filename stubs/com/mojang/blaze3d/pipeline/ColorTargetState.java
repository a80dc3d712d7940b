// Stand-in for the game's class of this name: only what this project calls, doing the plain work.
package com.mojang.blaze3d.pipeline;

import com.mojang.blaze3d.GpuFormat;

import java.util.Optional;

public record ColorTargetState(Optional<BlendFunction> blendFunction, GpuFormat format, int writeMask) {

	public static final int WRITE_ALL = 15;
	public static final ColorTargetState DEFAULT = new ColorTargetState(Optional.empty(), GpuFormat.RGBA8_UNORM, WRITE_ALL);

	public ColorTargetState(BlendFunction blendFunction) {
		this(Optional.of(blendFunction), GpuFormat.RGBA8_UNORM, WRITE_ALL);
	}

}
