// Stand-in for Minecraft's BehaviorUtils: a few random tries.
package net.minecraft.world.entity.ai.behavior;

import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.phys.Vec3;

public class BehaviorUtils {
	public static Vec3 getRandomSwimmablePos(PathfinderMob mob, int horizontalRange, int verticalRange) {
		return DefaultRandomPos.generateRandomPos(mob, horizontalRange, verticalRange, pos -> mob.level().getFluidState(pos).is(FluidTags.WATER));
	}
}
