// Stand-in for Minecraft's MoveControl: walks straight.
package net.minecraft.world.entity.ai.control;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class MoveControl {
	protected final Mob mob;
	protected double wantedX, wantedY, wantedZ, speedModifier;
	protected Operation operation = Operation.WAIT;
	public MoveControl(Mob mob) { this.mob = mob; }

	public void setWantedPosition(double x, double y, double z, double speedModifier) {
		wantedX = x;
		wantedY = y;
		wantedZ = z;
		this.speedModifier = speedModifier;
		operation = Operation.MOVE_TO;
	}

	/**
	 * The wanted height is never used, so there is no jumping, whereas Minecraft's jumps toward a
	 * higher target.
	 */
	public void tick() {
		double dx = wantedX - mob.getX(), dz = wantedZ - mob.getZ();
		if (operation != Operation.MOVE_TO || dx * dx + dz * dz < 2.5E-7) {
			mob.setZza(0.0F);
			return;
		}
		operation = Operation.WAIT;
		mob.setYRot(rotlerp(mob.getYRot(), yawToward(dx, dz), 90.0F));
		mob.setSpeed((float) (speedModifier * mob.getAttributeValue(Attributes.MOVEMENT_SPEED)));
	}

	// The yaw that faces along (dx, dz): 0 faces +z, 90 faces -x.
	static float yawToward(double dx, double dz) { return (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F; }
	protected float rotlerp(float from, float to, float maxTurn) { return from + Mth.clamp(Mth.wrapDegrees(to - from), -maxTurn, maxTurn); }

	public enum Operation { WAIT, MOVE_TO }
}
