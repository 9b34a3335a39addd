// Stand-in for Minecraft's MoveToBlockGoal.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.LevelReader;

public abstract class MoveToBlockGoal extends Goal {
	private static final int VERTICAL_SEARCH_RANGE = 1;
	protected final PathfinderMob mob;
	public final double speedModifier;
	protected int tryTicks;
	protected BlockPos blockPos = BlockPos.ZERO;
	protected int verticalSearchStart;
	private final int searchRange;

	public MoveToBlockGoal(PathfinderMob mob, double speedModifier, int searchRange) {
		this.mob = mob;
		this.speedModifier = speedModifier;
		this.searchRange = searchRange;
	}

	/**
	 * Minecraft waits a random delay between searches; this searches on every call.
	 */
	public boolean canUse() { return findNearestBlock(); }

	public boolean canContinueToUse() { return tryTicks <= 1200 && isValidTarget(mob.level(), blockPos); }

	public void start() {
		moveMobToBlock();
		tryTicks = 0;
	}

	public void tick() {
		tryTicks++;
		if (shouldRecalculatePath()) { moveMobToBlock(); }
	}

	public boolean shouldRecalculatePath() { return tryTicks % 40 == 0; }
	protected void moveMobToBlock() { mob.getNavigation().moveTo(blockPos.getX() + 0.5, blockPos.getY(), blockPos.getZ() + 0.5, speedModifier); }

	protected abstract boolean isValidTarget(LevelReader level, BlockPos pos);

	/**
	 * Picks the least squared offset; Minecraft scans outward and takes the first valid block
	 * within the mob's restriction.
	 */
	protected boolean findNearestBlock() {
		BlockPos origin = mob.blockPosition();
		BlockPos nearest = null;
		int nearestDistance = Integer.MAX_VALUE;
		for (int dy = verticalSearchStart; dy <= VERTICAL_SEARCH_RANGE; dy++) {
			for (int dx = -searchRange; dx <= searchRange; dx++) {
				for (int dz = -searchRange; dz <= searchRange; dz++) {
					int distance = dx * dx + dy * dy + dz * dz;
					BlockPos pos = origin.offset(dx, dy, dz);
					if (distance < nearestDistance && isValidTarget(mob.level(), pos)) {
						nearest = pos;
						nearestDistance = distance;
					}
				}
			}
		}
		if (nearest != null) { blockPos = nearest; }
		return nearest != null;
	}
}
