// Stand-in for Minecraft's LivingEntity: attributes from its type, plain walking.
package net.minecraft.world.entity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
	private final AttributeSupplier attributes;
	private float health;
	private float speed;
	private LivingEntity lastHurtByMob;
	public float xxa, yya, zza;
	public float yBodyRot, yHeadRot;
	public float walkPosition, walkSpeed;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		attributes = DefaultAttributes.getSupplier(type);
		health = getMaxHealth();
	}

	public static AttributeSupplier.Builder createLivingAttributes() { return new AttributeSupplier.Builder().add(Attributes.MAX_HEALTH, 20.0); }
	public double getAttributeValue(Attribute attribute) { return attributes.getValue(attribute); }
	public float getHealth() { return health; }
	public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }
	public void setHealth(float health) { this.health = Math.max(0.0F, Math.min(getMaxHealth(), health)); }
	public void heal(float amount) { setHealth(health + amount); }

	public boolean isAlive() { return super.isAlive() && health > 0; }
	public boolean isBaby() { return false; }

	/**
	 * Armor, invulnerability ticks and resistance are not applied, unlike Minecraft, so the full
	 * amount comes off.
	 */
	public boolean hurt(DamageSource source, float amount) {
		if (!isAlive()) { return false; }
		if (source.getEntity() instanceof LivingEntity attacker) { lastHurtByMob = attacker; }
		setHealth(health - amount);
		// Removed at once, whereas Minecraft's entity dies and stays for its death animation
		// before removal.
		if (health <= 0) { discard(); }
		return true;
	}

	public LivingEntity getLastHurtByMob() { return lastHurtByMob; }
	public float getSpeed() { return speed; }
	public void setSpeed(float speed) { this.speed = speed; }
	public void setZza(float zza) { this.zza = zza; }
	public void setYya(float yya) { this.yya = yya; }

	public void tick() {
		super.tick();
		aiStep();
		if (isInWater() && getDeltaMovement().lengthSqr() > 1.0E-4) { playSwimSound(0.4F); }
	}

	public void aiStep() {
		if (!level().isClientSide()) { serverAiStep(); }
		travel(new Vec3(xxa, yya, zza));
	}

	protected void serverAiStep() {}

	// Plain walking and swimming: the input pushes, drag slows, gravity pulls unless standing on a block.
	public void travel(Vec3 input) {
		boolean water = isInWater();
		moveRelative(water ? 0.02F : getSpeed(), input);
		move(MoverType.SELF, getDeltaMovement());
		Vec3 v = getDeltaMovement();
		double drag = water ? 0.8 : 0.5;
		setDeltaMovement(new Vec3(v.x * drag, onGround() ? 0.0 : v.y * drag - (water ? 0.02 : 0.08), v.z * drag));
		calculateEntityAnimation(false);
	}

	// Limb swing: walkPosition runs on with walkSpeed, which follows how far the entity moved this tick.
	public void calculateEntityAnimation(boolean includeHeight) {
		double dx = getX() - xo, dy = includeHeight ? getY() - yo : 0.0, dz = getZ() - zo;
		float moved = Math.min((float) Math.sqrt(dx * dx + dy * dy + dz * dz) * 4.0F, 1.0F);
		walkSpeed += (moved - walkSpeed) * 0.4F;
		walkPosition += walkSpeed;
	}
}
