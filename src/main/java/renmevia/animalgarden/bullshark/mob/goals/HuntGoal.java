package renmevia.animalgarden.bullshark.mob.goals;

import renmevia.animalgarden.bullshark.mob.ModMob;

import java.util.Comparator;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * A hungry shark charges its prey and bites it until it is sated. The entity events drive ModMob: 4 starts the charge,
 * 5 is a bite (which raises hunger and sets the attack cooldown) and 6 ends the charge.
 */
public class HuntGoal extends Goal {
	private final ModMob mob;
	private final double speedModifier;
	private LivingEntity prey;

	public HuntGoal(ModMob mob, double speedModifier) {
		this.mob = mob;
		this.speedModifier = speedModifier;
	}

	// Hungry below half of maxHunger; being hurt sets hunger to 0.
	private boolean isHungry() {
		return this.mob.hunger < this.mob.maxHunger / 2;
	}

	@Override
	public boolean canUse() {
		if (!this.isHungry()) {
			return false;
		}
		// The mob that last hurt it comes first, else the nearest living non-shark within the follow range.
		LivingEntity attacker = this.mob.getLastHurtByMob();
		double range = this.mob.getAttributeValue(Attributes.FOLLOW_RANGE);
		this.prey = attacker != null && attacker.isAlive() ? attacker : this.mob.level().getEntitiesOfClass(LivingEntity.class, this.mob.getBoundingBox().inflate(range)).stream()
				.filter(entity -> entity.isAlive() && !(entity instanceof ModMob))
				.min(Comparator.comparingDouble(this.mob::distanceToSqr)).orElse(null);
		return this.prey != null;
	}

	@Override
	public boolean canContinueToUse() {
		return this.isHungry() && this.prey.isAlive();
	}

	@Override
	public void start() {
		this.mob.setTarget(this.prey);
		this.mob.level().broadcastEntityEvent(this.mob, (byte) 4);
	}

	@Override
	public void tick() {
		this.mob.getNavigation().moveTo(this.prey, this.speedModifier);
		this.mob.getLookControl().setLookAt(this.prey, 30.0F, 30.0F);
		if (this.mob.attackCooldown == 0 && this.mob.getAttackBoundingBox().intersects(this.prey.getBoundingBox())) {
			this.mob.doHurtTarget(this.prey);
			this.mob.level().broadcastEntityEvent(this.mob, (byte) 5);
		}
	}

	@Override
	public void stop() {
		this.mob.level().broadcastEntityEvent(this.mob, (byte) 6);
		this.mob.setTarget(null);
		this.prey = null;
	}
}
