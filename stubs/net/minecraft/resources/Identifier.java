// Stand-in for the game's class of this name: only what this project calls, doing the plain work.
package net.minecraft.resources;

public record Identifier(String namespace, String path) {

	/**
	 * Nothing is checked here; the game throws for a namespace or path with characters it does not
	 * allow.
	 */
	public static Identifier fromNamespaceAndPath(String namespace, String path) {
		return new Identifier(namespace, path);
	}

	@Override
	public String toString() {
		return namespace + ":" + path;
	}

}
