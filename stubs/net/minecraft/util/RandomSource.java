// Stand-in for the game's class of this name: only what this project calls, doing the plain work.
package net.minecraft.util;

import java.util.Random;

public class RandomSource extends Random {

	public static RandomSource create() {
		return new RandomSource();
	}

}
