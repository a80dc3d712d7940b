// Stand-in for the game's class of this name: only what this project calls, doing the plain work.
package net.minecraft.client.multiplayer;

import net.minecraft.client.renderer.block.BlockAndTintGetter;

public class ClientLevel implements BlockAndTintGetter {
}
