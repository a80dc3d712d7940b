// Stand-in for the game's class of this name: only what this project calls, doing the plain work.
package com.mojang.blaze3d.pipeline;

import com.mojang.blaze3d.shaders.UniformType;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public record BindGroupLayout(Map<String, UniformType> uniforms, List<String> samplers) {

	public static Builder builder() {
		return new Builder();
	}

	public static class Builder {

		private final Map<String, UniformType> uniforms = new LinkedHashMap<>();
		private final List<String> samplers = new ArrayList<>();

		public Builder withUniform(String name, UniformType type) {
			uniforms.put(name, type);
			return this;
		}

		public Builder withSampler(String name) {
			samplers.add(name);
			return this;
		}

		public BindGroupLayout build() {
			return new BindGroupLayout(Map.copyOf(uniforms), List.copyOf(samplers));
		}

	}

}
