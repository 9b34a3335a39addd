package renmevia.animalgarden.bullshark.mob.controls;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.control.LookControl;

/**
 * Looks like the plain control, but the head never turns more than maxYRotFromCenter degrees away from the body.
 */
public class ModSmoothSwimmingLookControl extends LookControl {
    private final int maxYRotFromCenter;

    public ModSmoothSwimmingLookControl(Mob mob, int maxYRotFromCenter) {
        super(mob);
        this.maxYRotFromCenter = maxYRotFromCenter;
    }

    @Override
    public void tick() {
        super.tick();
        float offset = Mth.wrapDegrees(this.mob.yHeadRot - this.mob.yBodyRot);
        this.mob.yHeadRot = this.mob.yBodyRot + Mth.clamp(offset, -this.maxYRotFromCenter, this.maxYRotFromCenter);
    }
}
