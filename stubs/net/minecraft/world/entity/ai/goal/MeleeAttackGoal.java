// Stand-in for Minecraft's MeleeAttackGoal.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.*;

public class MeleeAttackGoal extends Goal {
	protected final PathfinderMob mob;
	private final double speedModifier;
	private int ticksUntilNextAttack;

	/**
	 * followingTargetEvenIfNotSeen is ignored, unlike Minecraft, which uses it to decide when the
	 * chase continues.
	 */
	public MeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
		this.mob = mob;
		this.speedModifier = speedModifier;
	}

	public boolean canUse() { return mob.getTarget() != null && mob.getTarget().isAlive(); }

	public void tick() {
		LivingEntity target = mob.getTarget();
		mob.getLookControl().setLookAt(target, 30.0F, 30.0F);
		mob.getNavigation().moveTo(target, speedModifier);
		ticksUntilNextAttack = Math.max(ticksUntilNextAttack - 1, 0);
		if (ticksUntilNextAttack == 0 && mob.getAttackBoundingBox().intersects(target.getBoundingBox())) {
			ticksUntilNextAttack = 20;
			mob.doHurtTarget(target);
		}
	}
}
