// Stand-in for the game's class of this name: only what this project calls, doing the plain work.
package net.minecraft.core;

public enum Direction {
	DOWN, UP, NORTH, SOUTH, WEST, EAST
}
