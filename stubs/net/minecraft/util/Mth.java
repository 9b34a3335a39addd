// Stand-in for Minecraft's Mth.
package net.minecraft.util;

import java.util.function.IntPredicate;

public class Mth {
	public static float sin(float radians) { return (float) Math.sin(radians); }
	public static float cos(float radians) { return (float) Math.cos(radians); }
	public static float clamp(float value, float min, float max) { return Math.max(min, Math.min(max, value)); }

	public static float wrapDegrees(float degrees) {
		float f = degrees % 360.0F;
		return f >= 180.0F ? f - 360.0F : f < -180.0F ? f + 360.0F : f;
	}

	public static float rotLerp(float delta, float start, float end) { return start + delta * wrapDegrees(end - start); }

	// The first index in [from, to) that passes the test, which fails below it and holds above it; to when none does.
	public static int binarySearch(int from, int to, IntPredicate test) {
		while (from < to) {
			int middle = (from + to) >>> 1;
			if (test.test(middle)) {
				to = middle;
			} else {
				from = middle + 1;
			}
		}
		return from;
	}
}
