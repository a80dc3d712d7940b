// Stand-in for the game's class of this name: only what this project calls, doing the plain work.
package net.minecraft.client;

import net.minecraft.client.resources.model.ModelManager;

public class Minecraft {

	private static final Minecraft INSTANCE = new Minecraft();

	private final ModelManager modelManager = new ModelManager();

	public static Minecraft getInstance() {
		return INSTANCE;
	}

	public ModelManager getModelManager() {
		return modelManager;
	}

}
