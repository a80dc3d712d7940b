// Stand-in for the game's class of this name: only what this project calls, doing the plain work.
package net.minecraft.client.renderer.rendertype;

public final class RenderType {

	private final String name;
	private final RenderSetup setup;

	private RenderType(String name, RenderSetup setup) {
		this.name = name;
		this.setup = setup;
	}

	private static RenderType create(String name, RenderSetup setup) {
		return new RenderType(name, setup);
	}

	public String name() {
		return name;
	}

	public RenderSetup setup() {
		return setup;
	}

}
