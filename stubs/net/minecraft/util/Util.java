// Stand-in for the game's class of this name: only what this project calls, doing the plain work.
package net.minecraft.util;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiFunction;

public class Util {

	/**
	 * Calls the function once per pair of arguments and gives the kept result after that.
	 */
	public static <T, U, R> BiFunction<T, U, R> memoize(BiFunction<T, U, R> function) {
		Map<List<Object>, R> cache = new ConcurrentHashMap<>();
		// A null argument throws here, as List.of rejects nulls; the game keys on a Pair, which
		// takes them.
		return (t, u) -> cache.computeIfAbsent(List.of(t, u), key -> function.apply(t, u));
	}

}
