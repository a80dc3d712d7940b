// Stand-in for the game's class of this name: only what this project calls, doing the plain work.
// A snippet keeps the settings of its builder; a builder made from snippets starts from them, later
// settings replacing earlier ones and bind group layouts adding up.
package com.mojang.blaze3d.pipeline;

import com.mojang.blaze3d.PrimitiveTopology;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.Identifier;

public record RenderPipeline(Identifier location, Identifier vertexShader, Identifier fragmentShader, Map<Integer, VertexFormat> vertexBindings, PrimitiveTopology primitiveTopology,
		List<BindGroupLayout> bindGroupLayouts, ColorTargetState colorTargetState, DepthStencilState depthStencilState, boolean cull) {

	public static Builder builder(Snippet... snippets) {
		Builder builder = new Builder();
		for(Snippet snippet : snippets)
			builder.apply(snippet.settings);
		return builder;
	}

	public static final class Snippet {

		private final Builder settings;

		private Snippet(Builder settings) {
			this.settings = settings;
		}

	}

	public static final class Builder {

		private Identifier location;
		private Identifier vertexShader;
		private Identifier fragmentShader;
		private final Map<Integer, VertexFormat> vertexBindings = new LinkedHashMap<>();
		private PrimitiveTopology primitiveTopology;
		private final List<BindGroupLayout> bindGroupLayouts = new ArrayList<>();
		private ColorTargetState colorTargetState;
		private DepthStencilState depthStencilState;
		private Boolean cull;

		private Builder() {
		}

		private Builder apply(Builder other) {
			location = or(other.location, location);
			vertexShader = or(other.vertexShader, vertexShader);
			fragmentShader = or(other.fragmentShader, fragmentShader);
			vertexBindings.putAll(other.vertexBindings);
			primitiveTopology = or(other.primitiveTopology, primitiveTopology);
			bindGroupLayouts.addAll(other.bindGroupLayouts);
			colorTargetState = or(other.colorTargetState, colorTargetState);
			depthStencilState = or(other.depthStencilState, depthStencilState);
			cull = or(other.cull, cull);
			return this;
		}

		private static <T> T or(T value, T fallback) {
			return value != null ? value : fallback;
		}

		public Builder withLocation(Identifier location) {
			this.location = location;
			return this;
		}

		public Builder withVertexShader(Identifier shader) {
			vertexShader = shader;
			return this;
		}

		public Builder withVertexShader(String shader) {
			return withVertexShader(Identifier.fromNamespaceAndPath("minecraft", shader));
		}

		public Builder withFragmentShader(Identifier shader) {
			fragmentShader = shader;
			return this;
		}

		public Builder withFragmentShader(String shader) {
			return withFragmentShader(Identifier.fromNamespaceAndPath("minecraft", shader));
		}

		public Builder withVertexBinding(int binding, VertexFormat format) {
			vertexBindings.put(binding, format);
			return this;
		}

		public Builder withPrimitiveTopology(PrimitiveTopology topology) {
			primitiveTopology = topology;
			return this;
		}

		public Builder withBindGroupLayout(BindGroupLayout layout) {
			bindGroupLayouts.add(layout);
			return this;
		}

		public Builder withColorTargetState(ColorTargetState state) {
			colorTargetState = state;
			return this;
		}

		public Builder withDepthStencilState(DepthStencilState state) {
			depthStencilState = state;
			return this;
		}

		public Builder withCull(boolean cull) {
			this.cull = cull;
			return this;
		}

		public Snippet buildSnippet() {
			return new Snippet(new Builder().apply(this));
		}

		/**
		 * Unset, the color target is ColorTargetState.DEFAULT, culling is on and there is no depth
		 * state (null: no depth test).
		 */
		public RenderPipeline build() {
			// Here a missing location or shader is simply left null, while the game's build throws
			// IllegalStateException when a required setting such as the location or a shader is
			// missing.
			return new RenderPipeline(location, vertexShader, fragmentShader, Map.copyOf(vertexBindings), primitiveTopology, List.copyOf(bindGroupLayouts),
					or(colorTargetState, ColorTargetState.DEFAULT), depthStencilState, or(cull, true));
		}

	}

}
