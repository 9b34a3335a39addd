package renmevia.animalgarden.bullshark.mob.controls;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;

/**
 * Swims toward the wanted position: the yaw turns by at most maxTurnY degrees a tick, and the pitch aims at the position
 * within maxTurnX degrees, so the forward and vertical inputs carry the mob along its pitch.
 */
public class ModSmoothSwimmingMoveControl extends MoveControl {
    // How far the pitch turns a tick, in degrees.
    private static final float PITCH_TURN = 5.0F;
    private final int maxTurnX;
    private final int maxTurnY;
    private final float inWaterSpeedModifier;
    private final float outsideWaterSpeedModifier;
    private final boolean applyGravity;

    public ModSmoothSwimmingMoveControl(Mob mob, int maxTurnX, int maxTurnY, float inWaterSpeedModifier, float outsideWaterSpeedModifier, boolean applyGravity) {
        super(mob);
        this.maxTurnX = maxTurnX;
        this.maxTurnY = maxTurnY;
        this.inWaterSpeedModifier = inWaterSpeedModifier;
        this.outsideWaterSpeedModifier = outsideWaterSpeedModifier;
        this.applyGravity = applyGravity;
    }

    @Override
    public void tick() {
        double dx = this.wantedX - this.mob.getX();
        double dy = this.wantedY - this.mob.getY();
        double dz = this.wantedZ - this.mob.getZ();
        if (this.operation != Operation.MOVE_TO || dx * dx + dy * dy + dz * dz < 2.5E-7) {
            // Nothing wanted, or already there: no input, so only the drift in travel moves the mob.
            this.mob.setSpeed(0.0F);
            this.mob.setYya(0.0F);
            return;
        }
        this.operation = Operation.WAIT;
        float yaw = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F;
        this.mob.setYRot(this.rotlerp(this.mob.getYRot(), yaw, this.maxTurnY));
        float pitch = (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)));
        this.mob.setXRot(this.rotlerp(this.mob.getXRot(), Mth.clamp(pitch, -this.maxTurnX, this.maxTurnX), PITCH_TURN));

        float speed = (float) (this.speedModifier * this.mob.getAttributeValue(Attributes.MOVEMENT_SPEED));
        this.mob.setSpeed(speed * (this.mob.isInWater() ? this.inWaterSpeedModifier : this.outsideWaterSpeedModifier));
        float pitchRadians = (float) Math.toRadians(this.mob.getXRot());
        this.mob.setZza(Mth.cos(pitchRadians) * speed);
        // Out of water with gravity applied, no vertical input holds the mob up, so it falls.
        this.mob.setYya(this.applyGravity && !this.mob.isInWater() ? 0.0F : -Mth.sin(pitchRadians) * speed);
    }
}
