// Stand-in for Minecraft's BodyRotationControl.
package net.minecraft.world.entity.ai.control;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Mob;

public class BodyRotationControl {
	private final Mob mob;
	public BodyRotationControl(Mob mob) { this.mob = mob; }
	/**
	 * Minecraft snaps the body to yaw while moving.
	 */
	public void clientTick() { mob.yBodyRot = Mth.rotLerp(0.1F, mob.yBodyRot, mob.yHeadRot); }
}
