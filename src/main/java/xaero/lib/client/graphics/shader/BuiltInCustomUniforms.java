/*
 * Names the library's extra shader uniforms, each paired with its blaze3d uniform type, which is a
 * uniform buffer for all four.
 */
package xaero.lib.client.graphics.shader;

import com.mojang.blaze3d.shaders.UniformType;

public enum BuiltInCustomUniforms {
	DISCARD_ALPHA(UniformType.UNIFORM_BUFFER),
	FRAME_SIZE(UniformType.UNIFORM_BUFFER),
	BRIGHTNESS(UniformType.UNIFORM_BUFFER),
	WITH_LIGHT(UniformType.UNIFORM_BUFFER);

	private final UniformType type;

	BuiltInCustomUniforms(UniformType type) {
		this.type = type;
	}

	public UniformType type() {
		return type;
	}
}
