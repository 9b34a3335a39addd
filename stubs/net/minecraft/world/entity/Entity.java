// Stand-in for Minecraft's Entity: plain physics, no collision but a floor.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.*;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public abstract class Entity {
	protected final RandomSource random = RandomSource.create();
	private final EntityType<?> type;
	private final Level level;
	public int tickCount;
	public double xo, yo, zo;
	private double x, y, z;
	private Vec3 deltaMovement = Vec3.ZERO;
	private float yRot, xRot;
	private int airSupply = 300;
	private String customName;
	private boolean removed;

	protected Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
	}

	public void tick() {
		xo = x;
		yo = y;
		zo = z;
		tickCount++;
		baseTick();
	}

	/**
	 * Empty here, whereas Minecraft's baseTick updates fluid contact, fire, air and more every
	 * tick.
	 */
	public void baseTick() {}
	public EntityType<?> getType() { return type; }
	public Level level() { return level; }
	public RandomSource getRandom() { return random; }
	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }

	public void setPos(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public BlockPos blockPosition() { return BlockPos.containing(x, y, z); }
	public Vec3 getDeltaMovement() { return deltaMovement; }
	public void setDeltaMovement(Vec3 motion) { deltaMovement = motion; }
	public float getYRot() { return yRot; }
	public void setYRot(float yRot) { this.yRot = yRot; }
	public float getXRot() { return xRot; }
	public void setXRot(float xRot) { this.xRot = xRot; }
	public int getMaxAirSupply() { return 300; }
	public int getAirSupply() { return airSupply; }
	public void setAirSupply(int airSupply) { this.airSupply = airSupply; }
	public boolean hasCustomName() { return customName != null; }
	public void setCustomName(String name) { customName = name; }
	public boolean isAlive() { return !removed; }
	public boolean isRemoved() { return removed; }
	public void discard() { removed = true; }
	/**
	 * Only the block at the feet is checked, whereas Minecraft reports a flag set from the whole
	 * bounding box's fluid contact.
	 */
	public boolean isInWater() { return level.getFluidState(blockPosition()).is(FluidTags.WATER); }
	/**
	 * Worked out from the block just below, whereas Minecraft's flag is set by collision during
	 * move.
	 */
	public boolean onGround() { return level.getBlockState(BlockPos.containing(x, y - 0.01, z)).isSolid(); }

	public AABB getBoundingBox() {
		double half = type.getWidth() / 2.0;
		return new AABB(x - half, y, z - half, x + half, y + type.getHeight(), z + half);
	}

	public double distanceToSqr(Entity other) {
		double dx = x - other.x, dy = y - other.y, dz = z - other.z;
		return dx * dx + dy * dy + dz * dz;
	}

	/**
	 * Ignores partialTick, whereas Minecraft interpolates pitch and yaw with it.
	 */
	public Vec3 getViewVector(float partialTick) {
		double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
		return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
	}

	// Adds the motion; the one collision is that a solid block below stops a fall on its top.
	public void move(MoverType type, Vec3 motion) {
		x += motion.x;
		z += motion.z;
		y += motion.y;
		if (motion.y < 0 && level.getBlockState(BlockPos.containing(x, y, z)).isSolid()) {
			y = Math.floor(y) + 1;
			deltaMovement = new Vec3(deltaMovement.x, 0, deltaMovement.z);
		}
	}

	// Adds the input, no longer than 1 and scaled by amount, turned by the yaw.
	public void moveRelative(float amount, Vec3 input) {
		if (input.lengthSqr() < 1.0E-7) { return; }
		Vec3 v = (input.lengthSqr() > 1 ? input.normalize() : input).scale(amount);
		float sin = Mth.sin((float) Math.toRadians(yRot)), cos = Mth.cos((float) Math.toRadians(yRot));
		deltaMovement = deltaMovement.add(v.x * cos - v.z * sin, v.y, v.z * cos + v.x * sin);
	}

	public void handleEntityEvent(byte id) {}
	public void addAdditionalSaveData(CompoundTag tag) {}
	public void readAdditionalSaveData(CompoundTag tag) {}
	protected void playSwimSound(float volume) { level.playSound(this, getSwimSound(), volume); }
	protected SoundEvent getSwimSound() { return SoundEvents.GENERIC_SWIM; }
}
