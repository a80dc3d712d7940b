// Stand-in for the game's class of this name: only what this project calls, doing the plain work.
package net.minecraft.world.level.block.state;

public record BlockState(String name) {
}
