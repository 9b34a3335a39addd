// Stand-in for Minecraft's PathNavigation: a straight line.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
	protected final Mob mob;
	protected final Level level;
	private Vec3 target;
	private double speedModifier;

	public PathNavigation(Mob mob, Level level) {
		this.mob = mob;
		this.level = level;
	}

	public boolean isStableDestination(BlockPos pos) { return level.getBlockState(pos.below()).isSolid(); }

	/**
	 * Accepts only a standable goal block and then moves straight; Minecraft computes a path and
	 * fails when none reaches.
	 */
	public boolean moveTo(double x, double y, double z, double speedModifier) {
		target = isStableDestination(BlockPos.containing(x, y, z)) ? new Vec3(x, y, z) : null;
		this.speedModifier = speedModifier;
		return target != null;
	}

	public boolean moveTo(Entity entity, double speedModifier) { return moveTo(entity.getX(), entity.getY(), entity.getZ(), speedModifier); }
	public boolean isDone() { return target == null; }

	public void tick() {
		if (target == null) { return; }
		double dx = target.x - mob.getX(), dy = target.y - mob.getY(), dz = target.z - mob.getZ();
		if (dx * dx + dy * dy + dz * dz < 1.0) {
			target = null;
		} else {
			mob.getMoveControl().setWantedPosition(target.x, target.y, target.z, speedModifier);
		}
	}
}
