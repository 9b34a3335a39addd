// Stand-in for Minecraft's DefaultRandomPos: a few random tries.
package net.minecraft.world.entity.ai.util;

import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class DefaultRandomPos {
	private static final int TRIES = 10;

	/**
	 * Takes the first standable try; Minecraft scores ten tries by walk-target value and also
	 * checks restriction.
	 */
	public static Vec3 getPos(PathfinderMob mob, int horizontalRange, int verticalRange) {
		return generateRandomPos(mob, horizontalRange, verticalRange, mob.getNavigation()::isStableDestination);
	}

	public static Vec3 generateRandomPos(PathfinderMob mob, int horizontalRange, int verticalRange, Predicate<BlockPos> fits) {
		for (int i = 0; i < TRIES; i++) {
			BlockPos pos = mob.blockPosition().offset(mob.getRandom().nextInt(2 * horizontalRange + 1) - horizontalRange,
					mob.getRandom().nextInt(2 * verticalRange + 1) - verticalRange, mob.getRandom().nextInt(2 * horizontalRange + 1) - horizontalRange);
			if (fits.test(pos)) { return Vec3.atBottomCenterOf(pos); }
		}
		return null;
	}
}
