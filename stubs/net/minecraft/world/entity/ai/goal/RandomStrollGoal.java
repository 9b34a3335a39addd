// Stand-in for Minecraft's RandomStrollGoal.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.phys.Vec3;

public class RandomStrollGoal extends Goal {
	protected final PathfinderMob mob;
	private final double speedModifier;
	private final int interval;
	private Vec3 wanted;

	public RandomStrollGoal(PathfinderMob mob, double speedModifier, int interval) {
		this.mob = mob;
		this.speedModifier = speedModifier;
		this.interval = interval;
	}

	/**
	 * Minecraft also refuses ridden mobs and mobs idle 100 ticks or more.
	 */
	public boolean canUse() {
		if (mob.getRandom().nextInt(interval) != 0) { return false; }
		wanted = getPosition();
		return wanted != null;
	}

	public boolean canContinueToUse() { return !mob.getNavigation().isDone(); }

	public void start() { mob.getNavigation().moveTo(wanted.x, wanted.y, wanted.z, speedModifier); }

	protected Vec3 getPosition() { return DefaultRandomPos.getPos(mob, 10, 7); }
}
