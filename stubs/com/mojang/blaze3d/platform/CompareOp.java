// Stand-in for the game's class of this name: only what this project calls, doing the plain work.
package com.mojang.blaze3d.platform;

public enum CompareOp {
	LESS_THAN, LESS_THAN_OR_EQUAL, GREATER_THAN_OR_EQUAL
}
