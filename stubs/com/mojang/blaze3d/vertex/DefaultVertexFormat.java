// Stand-in for the game's class of this name: only what this project calls, doing the plain work.
package com.mojang.blaze3d.vertex;

import com.mojang.blaze3d.GpuFormat;

public class DefaultVertexFormat {

	public static final VertexFormat POSITION = VertexFormat.builder(0).addAttribute("Position", GpuFormat.RGB32_FLOAT).build();
	public static final VertexFormat POSITION_TEX = VertexFormat.builder(0).addAttribute("Position", GpuFormat.RGB32_FLOAT).addAttribute("UV0", GpuFormat.RG32_FLOAT).build();
	public static final VertexFormat POSITION_COLOR = VertexFormat.builder(0).addAttribute("Position", GpuFormat.RGB32_FLOAT).addAttribute("Color", GpuFormat.RGBA8_UNORM).build();
	public static final VertexFormat POSITION_COLOR_NORMAL_LINE_WIDTH = VertexFormat.builder(0).addAttribute("Position", GpuFormat.RGB32_FLOAT).addAttribute("Color", GpuFormat.RGBA8_UNORM)
			.addAttribute("Normal", GpuFormat.RGB8_SNORM).addAttribute("LineWidth", GpuFormat.R32_FLOAT).build();

}
