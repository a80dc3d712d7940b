// Stand-in for the game's class of this name: only what this project calls, doing the plain work.
package com.mojang.blaze3d.vertex;

import com.mojang.blaze3d.GpuFormat;

import java.util.LinkedHashMap;
import java.util.Map;

public record VertexFormat(int alignment, Map<String, GpuFormat> attributes) {

	public static Builder builder(int alignment) {
		return new Builder(alignment);
	}

	public static class Builder {

		private final int alignment;
		private final Map<String, GpuFormat> attributes = new LinkedHashMap<>();

		private Builder(int alignment) {
			this.alignment = alignment;
		}

		public Builder addAttribute(String name, GpuFormat format) {
			attributes.put(name, format);
			return this;
		}

		public VertexFormat build() {
			return new VertexFormat(alignment, attributes);
		}

	}

}
