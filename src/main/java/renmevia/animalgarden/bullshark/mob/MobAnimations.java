package renmevia.animalgarden.bullshark.mob;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

/**
 * The shark's keyframe animations, by the bone names of ModMobModel.createBodyLayer. Their lengths are the ones
 * ModMob.aiStep waits for: bite 1.5 s, endCharge and wink 1.25 s, each look 2 s. startCharge holds its last pose until the
 * bite or the end of the charge stops it, and swimming loops with the limb swing.
 */
public class MobAnimations {
    public static final AnimationDefinition bite = AnimationDefinition.Builder.withLength(1.5F)
            .addAnimation("mouth", rotations(
                    rotation(0.0F, 25.0F, 0.0F, 0.0F),
                    rotation(0.25F, -10.0F, 0.0F, 0.0F),
                    rotation(0.5F, 30.0F, 0.0F, 0.0F),
                    rotation(0.75F, -10.0F, 0.0F, 0.0F),
                    rotation(1.5F, 25.0F, 0.0F, 0.0F)))
            .build();

    public static final AnimationDefinition startCharge = AnimationDefinition.Builder.withLength(0.5F)
            .addAnimation("mouth", rotations(
                    rotation(0.0F, 0.0F, 0.0F, 0.0F),
                    rotation(0.5F, 25.0F, 0.0F, 0.0F)))
            .build();

    public static final AnimationDefinition endCharge = AnimationDefinition.Builder.withLength(1.25F)
            .addAnimation("mouth", rotations(
                    rotation(0.0F, 25.0F, 0.0F, 0.0F),
                    rotation(1.25F, 0.0F, 0.0F, 0.0F)))
            .build();

    public static final AnimationDefinition wink = AnimationDefinition.Builder.withLength(1.25F)
            .addAnimation("leftEyeLid", rotations(
                    rotation(0.0F, 0.0F, 0.0F, 0.0F),
                    rotation(0.4F, 0.0F, 0.0F, -60.0F),
                    rotation(0.85F, 0.0F, 0.0F, -60.0F),
                    rotation(1.25F, 0.0F, 0.0F, 0.0F)))
            .build();

    public static final AnimationDefinition lookBack = look(0.0F, 25.0F, "leftEye", "rightEye");
    public static final AnimationDefinition lookForward = look(0.0F, -25.0F, "leftEye", "rightEye");
    public static final AnimationDefinition lookUp = look(-10.0F, 0.0F, "head");
    public static final AnimationDefinition lookDown = look(10.0F, 0.0F, "head");

    public static final AnimationDefinition swimming = AnimationDefinition.Builder.withLength(1.0F).looping()
            .addAnimation("head", wave(-3.0F))
            .addAnimation("body2", wave(5.0F))
            .addAnimation("body3", wave(8.0F))
            .addAnimation("body4", wave(12.0F))
            .addAnimation("body5", wave(15.0F))
            .addAnimation("caudalFin", wave(20.0F))
            .build();

    // A 2 s look: the bones turn by the angles within half a second, hold, and come back.
    private static AnimationDefinition look(float xRot, float yRot, String... bones) {
        AnimationChannel channel = rotations(
                rotation(0.0F, 0.0F, 0.0F, 0.0F),
                rotation(0.5F, xRot, yRot, 0.0F),
                rotation(1.5F, xRot, yRot, 0.0F),
                rotation(2.0F, 0.0F, 0.0F, 0.0F));
        AnimationDefinition.Builder builder = AnimationDefinition.Builder.withLength(2.0F);
        for (String bone : bones) {
            builder.addAnimation(bone, channel);
        }
        return builder.build();
    }

    // One sway of a bone from side to side over the 1 s swim cycle, by the given yaw in degrees.
    private static AnimationChannel wave(float yRot) {
        return rotations(
                rotation(0.0F, 0.0F, 0.0F, 0.0F),
                rotation(0.25F, 0.0F, yRot, 0.0F),
                rotation(0.75F, 0.0F, -yRot, 0.0F),
                rotation(1.0F, 0.0F, 0.0F, 0.0F));
    }

    private static AnimationChannel rotations(Keyframe... keyframes) {
        return new AnimationChannel(AnimationChannel.Targets.ROTATION, keyframes);
    }

    private static Keyframe rotation(float timestamp, float xRot, float yRot, float zRot) {
        return new Keyframe(timestamp, KeyframeAnimations.degreeVec(xRot, yRot, zRot), AnimationChannel.Interpolations.LINEAR);
    }
}
