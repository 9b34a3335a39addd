// Stand-in for Minecraft's Mob: goals, controls, despawn check.
package net.minecraft.world.entity;

import net.minecraft.world.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.control.*;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraft.world.phys.AABB;

public abstract class Mob extends LivingEntity {
	private static final double DESPAWN_DISTANCE = 128.0;
	protected final GoalSelector goalSelector = new GoalSelector();
	protected MoveControl moveControl;
	protected LookControl lookControl;
	protected PathNavigation navigation;
	private final BodyRotationControl bodyRotationControl;
	private LivingEntity target;

	protected Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
		moveControl = new MoveControl(this);
		lookControl = new LookControl(this);
		navigation = createNavigation(level);
		bodyRotationControl = createBodyControl();
		if (!level.isClientSide()) { registerGoals(); }
	}

	public static AttributeSupplier.Builder createMobAttributes() { return createLivingAttributes().add(Attributes.FOLLOW_RANGE, 16.0); }
	protected void registerGoals() {}
	protected PathNavigation createNavigation(Level level) { return new PathNavigation(this, level); }
	protected BodyRotationControl createBodyControl() { return new BodyRotationControl(this); }
	public GoalSelector getGoalSelector() { return goalSelector; }
	public PathNavigation getNavigation() { return navigation; }
	public MoveControl getMoveControl() { return moveControl; }
	public LookControl getLookControl() { return lookControl; }

	public LivingEntity getTarget() { return target; }
	public void setTarget(LivingEntity target) { this.target = target; }
	// Navigation here is a straight line with no path costs, so a malus changes nothing.
	public void setPathfindingMalus(PathType pathType, float malus) {}

	public void setSpeed(float speed) {
		super.setSpeed(speed);
		setZza(speed);
	}

	/**
	 * No target selector, sensing or jump control runs here, unlike Minecraft.
	 */
	protected void serverAiStep() {
		goalSelector.tick();
		navigation.tick();
		moveControl.tick();
		lookControl.tick();
	}

	public void tick() {
		super.tick();
		bodyRotationControl.clientTick();
		if (!level().isClientSide()) { checkDespawn(); }
	}

	/**
	 * Only the hard distance limit applies, whereas Minecraft also removes idle mobs past a
	 * shorter range at random.
	 */
	private void checkDespawn() {
		Player player = level().getNearestPlayer(this);
		if (player == null || isPersistenceRequired() || requiresCustomPersistence()) { return; }
		double distance = distanceToSqr(player);
		if (distance > DESPAWN_DISTANCE * DESPAWN_DISTANCE && removeWhenFarAway(distance)) { discard(); }
	}

	public boolean isPersistenceRequired() { return false; }
	public boolean requiresCustomPersistence() { return false; }
	public boolean removeWhenFarAway(double distance) { return true; }
	/**
	 * Only the attack damage attribute is dealt, with no knockback or enchantment bonus as in
	 * Minecraft.
	 */
	public boolean doHurtTarget(LivingEntity target) { return target.hurt(new DamageSource(this), (float) getAttributeValue(Attributes.ATTACK_DAMAGE)); }
	public AABB getAttackBoundingBox() { return getBoundingBox(); }
	public InteractionResult mobInteract(Player player, InteractionHand hand) { return InteractionResult.PASS; }
}
