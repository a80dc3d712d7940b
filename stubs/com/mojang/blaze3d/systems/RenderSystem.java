// Stand-in for the game's class of this name: only what this project calls, doing the plain work.
package com.mojang.blaze3d.systems;

public class RenderSystem {

	private static final GpuDevice DEVICE = new GpuDevice();

	public static GpuDevice getDevice() {
		return DEVICE;
	}

}
