package renmevia.animalgarden.bullshark.mob.controls;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.control.BodyRotationControl;

/**
 * Keeps the body turned with the heading, so a swimming shark never drifts sideways to its body.
 */
public class ModBodyRotationControl extends BodyRotationControl {
    private final Mob mob;

    public ModBodyRotationControl(Mob mob) {
        super(mob);
        this.mob = mob;
    }

    @Override
    public void clientTick() {
        this.mob.yBodyRot = this.mob.getYRot();
    }
}
