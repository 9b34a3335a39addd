// Stand-in for Minecraft's LookControl.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.*;

public class LookControl {
	protected final Mob mob;
	protected double wantedX, wantedZ;
	protected int lookAtCooldown;
	public LookControl(Mob mob) { this.mob = mob; }

	/**
	 * The turn limits are ignored, whereas Minecraft's caps head yaw speed and pitch with them.
	 */
	public void setLookAt(Entity entity, float maxYRotSpeed, float maxXRotAngle) {
		wantedX = entity.getX();
		wantedZ = entity.getZ();
		lookAtCooldown = 2;
	}

	public void tick() {
		if (lookAtCooldown > 0) {
			lookAtCooldown--;
			mob.yHeadRot = MoveControl.yawToward(wantedX - mob.getX(), wantedZ - mob.getZ());
		} else {
			mob.yHeadRot = mob.yBodyRot;
		}
	}
}
