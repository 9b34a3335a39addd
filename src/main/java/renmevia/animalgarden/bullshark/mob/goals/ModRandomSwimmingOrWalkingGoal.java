/*
 * Random wandering goal that picks its target according to where the mob is: a swimmable spot
 * while it is in water, otherwise an ordinary land spot.
 */
package renmevia.animalgarden.bullshark.mob.goals;

import javax.annotation.Nullable;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.behavior.BehaviorUtils;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.phys.Vec3;

public class ModRandomSwimmingOrWalkingGoal extends RandomStrollGoal {
	public ModRandomSwimmingOrWalkingGoal(PathfinderMob mob, double speedModifier, int interval) {
		super(mob, speedModifier, interval);
	}

	@Nullable
	protected Vec3 getPosition() {
		// Both searches use a horizontal range of 25 and a vertical range of 7; a null result
		// means no target was found, so the goal does not start this time.
		if (this.mob.isInWater()) {
			return BehaviorUtils.getRandomSwimmablePos(this.mob, 25, 7);
		} else {
			return DefaultRandomPos.getPos(this.mob, 25, 7);
		}
	}
}
