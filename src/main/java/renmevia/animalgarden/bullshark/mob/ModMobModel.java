/*
 * Defines and animates the bull shark's client-side model: createBodyLayer builds a tree of parts
 * under an empty "rootz" pivot, and the constructor looks those parts up by name from the baked
 * layer. Each frame setupAnim clears every pose, eases the whole body toward the mob's pitch, then
 * layers eight state-driven animations and a swim cycle on top. The animations do not use the
 * vanilla helper: the static animate finds each animated bone by name anywhere under rootz, picks
 * the two keyframes around the current time, and writes the interpolated value into the part. The
 * static scratch vector and the entity's fakeXRot field are shared state that setupAnim reads and
 * writes.
 */
package renmevia.animalgarden.bullshark.mob;

import com.google.common.collect.ImmutableList;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.model.AgeableListModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.MeshTransformer;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.AnimationState;

import org.joml.Vector3f;

public class ModMobModel<T extends ModMob> extends AgeableListModel<T> {
    /**
     * Key for the adult mesh; the renderer bakes this layer with bakeLayer.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.tryBuild("animalgarden_bullshark", "mob"), "main");
    public static final ModelLayerLocation BABY_LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.tryBuild("animalgarden_bullshark", "mob_baby"), "main");
    // The baby layer is the adult mesh at half its size.
    public static final MeshTransformer BABY_TRANSFORMER = MeshTransformer.scaling(0.5F);
    /**
     * Top of the part tree. Pose resets, name lookups and rendering all start here, so every
     * animated part must sit beneath it.
     */
    private final ModelPart rootz;
    private final ModelPart body;
    private final ModelPart head;
    private final ModelPart mouth;
    private final ModelPart leftEyeLid;
    private final ModelPart rightEyeLid;
    private final ModelPart leftEye;
    private final ModelPart leftEyeBall;
    private final ModelPart rightEye;
    private final ModelPart rightEyeBall;
    private final ModelPart FrontDorsalFin;
    private final ModelPart body2;
    private final ModelPart body3;
    private final ModelPart body4;
    private final ModelPart BackDorsalFin;
    private final ModelPart analFin;
    private final ModelPart body5;
    private final ModelPart caudalFin;
    private final ModelPart caudalFin6;
    private final ModelPart rightPelvicFin;
    private final ModelPart leftPelvicFin;
    private final ModelPart leftPectoralFin;
    private final ModelPart rightPectoralFin;

    /**
     * Walks the baked tree using the same child names and nesting that createBodyLayer uses, so a
     * renamed or moved part must change in both places. For example, the eyeballs hang under the
     * eyes and the tail runs body2 to body5, then caudalFin and caudalFin6.
     */
    public ModMobModel(ModelPart root) {
        this.rootz = root.getChild("rootz");
        this.body = this.rootz.getChild("body");
        this.head = this.body.getChild("head");
        this.mouth = this.head.getChild("mouth");
        this.leftEyeLid = this.head.getChild("leftEyeLid");
        this.rightEyeLid = this.head.getChild("rightEyeLid");
        this.leftEye = this.head.getChild("leftEye");
        this.leftEyeBall = this.leftEye.getChild("leftEyeBall");
        this.rightEye = this.head.getChild("rightEye");
        this.rightEyeBall = this.rightEye.getChild("rightEyeBall");
        this.FrontDorsalFin = this.body.getChild("FrontDorsalFin");
        this.body2 = this.body.getChild("body2");
        this.body3 = this.body2.getChild("body3");
        this.body4 = this.body3.getChild("body4");
        this.BackDorsalFin = this.body4.getChild("BackDorsalFin");
        this.analFin = this.body4.getChild("analFin");
        this.body5 = this.body4.getChild("body5");
        this.caudalFin = this.body5.getChild("caudalFin");
        this.caudalFin6 = this.caudalFin.getChild("caudalFin6");
        this.rightPelvicFin = this.body2.getChild("rightPelvicFin");
        this.leftPelvicFin = this.body2.getChild("leftPelvicFin");
        this.leftPectoralFin = this.body.getChild("leftPectoralFin");
        this.rightPectoralFin = this.body.getChild("rightPectoralFin");
    }

    /**
     * Child offsets are measured from the parent's pivot, so each part moves with everything above
     * it.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();

        // Holds no cubes and exists only as a pivot, so setupAnim can pitch the whole shark
        // through its xRot.
        PartDefinition rootz = partdefinition.addOrReplaceChild("rootz", CubeListBuilder.create(), PartPose.offset(0.0F, 24.0F, 0.0F));

        PartDefinition body = rootz.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-7.0F, -6.0F, 0.0F, 14.0F, 11.0F, 24.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -7.5F, -8.0F));

        // A negative CubeDeformation shrinks a box by that amount on every side. The second box,
        // 18 wide with -4.05, comes out 18 - 2 × 4.05 = 9.9 wide.
        PartDefinition head = body.addOrReplaceChild("head", CubeListBuilder.create().texOffs(77, 0).addBox(-6.0F, -5.5F, -12.0F, 12.0F, 8.0F, 14.0F, new CubeDeformation(0.0F))
                .texOffs(71, 36).addBox(-9.0F, -1.6F, -12.0F, 18.0F, 9.0F, 17.0F, new CubeDeformation(-4.05F))
                .texOffs(0, 64).addBox(-9.0F, -2.25F, -12.0F, 18.0F, 10.0F, 17.0F, new CubeDeformation(-4.4F)), PartPose.offset(0.0F, 0.0F, 0.0F));

        // The mouth pivots at (0, 2.5, 2) from the head and starts opened by 0.1745 rad, about
        // 10°, around x. This is the pose that resetPose returns to each frame.
        head.addOrReplaceChild("mouth", CubeListBuilder.create().texOffs(77, 23).addBox(-5.0F, 0.0F, -10.0F, 10.0F, 2.0F, 10.0F, new CubeDeformation(0.05F))
                .texOffs(71, 63).addBox(-9.0F, -4.9F, -14.0F, 18.0F, 9.0F, 17.0F, new CubeDeformation(-4.1F))
                .texOffs(0, 36).addBox(-9.0F, -5.15F, -14.0F, 18.0F, 10.0F, 17.0F, new CubeDeformation(-4.35F)), PartPose.offsetAndRotation(0.0F, 2.5F, 2.0F, 0.1745F, 0.0F, 0.0F));

        // Each eyelid is a direct child of the head rather than of its eye, so it moves only with
        // the head.
        head.addOrReplaceChild("leftEyeLid", CubeListBuilder.create().texOffs(47, 121).addBox(-0.45F, -2.45F, -0.5F, 1.0F, 3.0F, 3.0F, new CubeDeformation(-0.55F)), PartPose.offset(5.85F, -0.55F, -5.0F));

        head.addOrReplaceChild("rightEyeLid", CubeListBuilder.create().texOffs(38, 119).addBox(-0.55F, -2.45F, -0.5F, 1.0F, 3.0F, 3.0F, new CubeDeformation(-0.55F)), PartPose.offset(-5.85F, -0.55F, -5.0F));

        PartDefinition leftEye = head.addOrReplaceChild("leftEye", CubeListBuilder.create().texOffs(56, 121).addBox(-1.56F, -2.0F, -1.0F, 1.0F, 3.0F, 3.0F, new CubeDeformation(-0.57F)), PartPose.offset(7.0F, -1.0F, -4.5F));

        // The eyeball is a child of the eye, so animating an eye carries its eyeball with it.
        leftEye.addOrReplaceChild("leftEyeBall", CubeListBuilder.create().texOffs(1, 126).addBox(-0.5F, -1.0F, -0.5F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.35F)), PartPose.offset(-1.13F, -0.5F, 0.5F));

        PartDefinition rightEye = head.addOrReplaceChild("rightEye", CubeListBuilder.create().texOffs(65, 121).addBox(-1.44F, -2.0F, -1.0F, 1.0F, 3.0F, 3.0F, new CubeDeformation(-0.57F)), PartPose.offset(-5.0F, -1.0F, -4.5F));

        rightEye.addOrReplaceChild("rightEyeBall", CubeListBuilder.create().texOffs(1, 126).addBox(-0.5F, -1.0F, -0.5F, 1.0F, 2.0F, 1.0F, new CubeDeformation(-0.35F)), PartPose.offset(-0.87F, -0.5F, 0.5F));

        body.addOrReplaceChild("FrontDorsalFin", CubeListBuilder.create().texOffs(31, 92).addBox(-1.0F, -5.0F, -7.0F, 2.0F, 13.0F, 9.0F, new CubeDeformation(0.0F))
                .texOffs(118, 23).addBox(-1.0F, -2.0F, -8.0F, 2.0F, 10.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -6.0F, 15.0F, -0.5236F, 0.0F, 0.0F));

        // The z offset of 24 equals the depth of body's box, which attaches this first tail
        // segment to the body's rear face.
        PartDefinition body2 = body.addOrReplaceChild("body2", CubeListBuilder.create().texOffs(71, 90).addBox(-5.0F, -5.0F, -2.0F, 10.0F, 10.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -0.25F, 24.0F));

        // Each later tail segment is offset 5 along z from the one before, forming a chain in
        // which rotating one segment swings all the segments behind it.
        PartDefinition body3 = body2.addOrReplaceChild("body3", CubeListBuilder.create().texOffs(0, 92).addBox(-4.0F, -4.0F, -2.0F, 8.0F, 8.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.5F, 5.0F));

        PartDefinition body4 = body3.addOrReplaceChild("body4", CubeListBuilder.create().texOffs(0, 108).addBox(-3.0F, -3.0F, -2.0F, 6.0F, 6.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.5F, 5.0F));

        body4.addOrReplaceChild("BackDorsalFin", CubeListBuilder.create().texOffs(54, 92).addBox(-1.0F, -1.5F, -1.25F, 2.0F, 5.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -3.0F, 2.0F, -1.0908F, 0.0F, 0.0F));

        body4.addOrReplaceChild("analFin", CubeListBuilder.create().texOffs(27, 115).addBox(-1.0F, -3.0F, -2.0F, 2.0F, 4.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 2.5F, 3.5F, 0.9163F, 0.0F, 0.0F));

        PartDefinition body5 = body4.addOrReplaceChild("body5", CubeListBuilder.create().texOffs(54, 108).addBox(-2.0F, -3.0F, -2.0F, 4.0F, 5.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.5F, 5.0F));

        // caudalFin and caudalFin6 carry no cubes of their own. Their geometry lives in the
        // rotated children cube_r1 and cube_r2, which have no fields and can be reached only by
        // name through getAnyDescendantWithName.
        PartDefinition caudalFin = body5.addOrReplaceChild("caudalFin", CubeListBuilder.create(), PartPose.offset(0.0F, 0.0F, 1.0F));

        caudalFin.addOrReplaceChild("cube_r1", CubeListBuilder.create().texOffs(107, 108).addBox(-1.0F, -2.055F, -1.0003F, 2.0F, 4.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 1.0F, 2.0F, -0.6545F, 0.0F, 0.0F));

        PartDefinition caudalFin6 = caudalFin.addOrReplaceChild("caudalFin6", CubeListBuilder.create(), PartPose.offset(0.0F, -1.5F, 3.0F));

        caudalFin6.addOrReplaceChild("cube_r2", CubeListBuilder.create().texOffs(121, 121).addBox(-1.0F, -1.0F, -15.5F, 2.0F, 4.0F, 1.0F, new CubeDeformation(0.0F))
                .texOffs(106, 90).addBox(-1.0F, -1.0F, -14.5F, 2.0F, 6.0F, 11.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -10.5F, 9.5F, 0.6981F, 0.0F, 0.0F));

        // The pelvic fins mirror each other: x is ±4.5 and z rotation is ±0.7854 rad (45°), with
        // the right fin tilted negative.
        body2.addOrReplaceChild("rightPelvicFin", CubeListBuilder.create().texOffs(54, 101).addBox(-4.0F, -0.5F, -1.0F, 5.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
                .texOffs(54, 105).addBox(-2.0F, -0.5F, 1.0F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-4.5F, 4.5F, 2.0F, 0.0F, 0.0F, -0.7854F));

        body2.addOrReplaceChild("leftPelvicFin", CubeListBuilder.create().texOffs(38, 115).addBox(-1.0F, -0.5F, -1.0F, 5.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
                .texOffs(0, 122).addBox(-1.0F, -0.5F, 1.0F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(4.5F, 4.5F, 2.0F, 0.0F, 0.0F, 0.7854F));

        // The pectoral fins mirror each other at x ±6 with z rotation ±1.2217 rad, about 70°.
        body.addOrReplaceChild("leftPectoralFin", CubeListBuilder.create().texOffs(92, 108).addBox(0.0F, 0.0F, -2.5F, 2.0F, 15.0F, 5.0F, new CubeDeformation(0.0F))
                .texOffs(114, 121).addBox(0.0F, 0.0F, 2.5F, 2.0F, 6.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(6.0F, 3.75F, 7.5F, 0.0F, 0.0F, -1.2217F));

        body.addOrReplaceChild("rightPectoralFin", CubeListBuilder.create().texOffs(77, 108).addBox(-2.0F, 0.0F, -2.5F, 2.0F, 15.0F, 5.0F, new CubeDeformation(0.0F))
                .texOffs(107, 121).addBox(-2.0F, 0.0F, 2.5F, 2.0F, 6.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-6.0F, 3.75F, 7.5F, 0.0F, 0.0F, 1.2217F));

        // 256 × 256 is the texture size that the texOffs pixel coordinates above refer to.
        return LayerDefinition.create(meshdefinition, 256, 256);
    }

    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Keyframe targets add offsets to a part's current pose, so without this reset each
        // frame's animation would pile onto the previous frame's. The reset also clears rootz.xRot
        // before it is set again below.
        this.rootz.getAllParts().forEach(ModelPart::resetPose);
        // Smoothly tilt the whole model toward the mob's pitch
        float damping = 0.1f;
        // fakeXRot lives on the entity so the smoothing carries over between calls. Each call
        // moves it 10% of the way toward pitch / 45. For example, a pitch of 45° targets 1.0, so
        // from 0 it goes to 0.1, then 0.19, and so on. That value is used directly as radians.
        entity.fakeXRot = Mth.rotLerp(damping, entity.fakeXRot, entity.getXRot() / 45f);
        this.rootz.xRot = entity.fakeXRot;
        // Each state moves its animation only while started. Because offsets add, states that
        // touch the same bone in the same frame combine in this order.
        this.animate(entity.bite, MobAnimations.bite, ageInTicks, 1.0F);
        this.animate(entity.lookDown, MobAnimations.lookDown, ageInTicks, 1.0F);
        this.animate(entity.lookUp, MobAnimations.lookUp, ageInTicks, 1.0F);
        this.animate(entity.lookForward, MobAnimations.lookForward, ageInTicks, 1.0F);
        this.animate(entity.lookBack, MobAnimations.lookBack, ageInTicks, 1.0F);
        this.animate(entity.wink, MobAnimations.wink, ageInTicks, 1.0F);
        this.animate(entity.startCharge, MobAnimations.startCharge, ageInTicks, 1.0F);
        this.animate(entity.endCharge, MobAnimations.endCharge, ageInTicks, 1.0F);
        // The same swimming cycle plays on land and in water, only faster out of water. For a
        // limbSwing of 2 it is at 2 × 50 × 50 = 5000 ms on land against 2 × 50 × 6 = 600 ms in
        // water.
        if (!entity.isInWater() && entity.onGround()) {
            this.animateWalk(MobAnimations.swimming, limbSwing, limbSwingAmount, 50F, 25F);
        } else {
            this.animateWalk(MobAnimations.swimming, limbSwing, limbSwingAmount, 6F, 25F);
        }
    }

    /**
     * One scratch vector shared by every instance and call. Interpolation writes it and the
     * channel target reads it straight back, so it holds nothing between channels.
     */
    private static final Vector3f ANIMATION_VECTOR_CACHE = new Vector3f();

    /**
     * Speed scales how fast the state's own clock advances, while the animation itself is always
     * applied at full scale 1.0.
     */
    public void animate(AnimationState animationState, AnimationDefinition animationDefinition, float ageInTicks, float speed) {
        animationState.updateTime(ageInTicks, speed);
        animationState.ifStarted((state) -> ModMobModel.animate(this, animationDefinition, state.getAccumulatedTime(), 1.0F, ANIMATION_VECTOR_CACHE));
    }

    /**
     * Time comes from limbSwing rather than game time, so the cycle advances with movement.
     * Strength is limbSwingAmount × 25 capped at 1: an amount of 0.02 gives half strength, and
     * 0.04 or more gives full strength.
     */
    public void animateWalk(AnimationDefinition animationDefinition, float limbSwing, float limbSwingAmount, float animationSpeed, float limbSwingAmountModifier) {
        long accumulatedTime = (long) (limbSwing * 50.0F * animationSpeed);
        float scale = Math.min(limbSwingAmount * limbSwingAmountModifier, 1.0F);
        ModMobModel.animate(this, animationDefinition, accumulatedTime, scale, ANIMATION_VECTOR_CACHE);
    }

    /**
     * Converts milliseconds to seconds and wraps looping animations. For example, 2500 ms on a 2 s
     * loop gives 0.5 s. Non-looping animations run past their end, and the keyframe lookup then
     * holds the last keyframe.
     */
    public static float getElapsedSeconds(AnimationDefinition animationDefinition, long accumulatedTime) {
        float seconds = accumulatedTime / 1000.0F;
        return animationDefinition.looping() ? seconds % animationDefinition.lengthInSeconds() : seconds;
    }

    /**
     * "rootz" is checked by name because it is not a child of any part under itself, so the search
     * below could never find it. Otherwise the first part in traversal order with a matching child
     * wins, and an unknown name yields empty.
     */
    public Optional<ModelPart> getAnyDescendantWithName(String name) {
        return name.equals("rootz") ? Optional.of(this.rootz) : this.rootz.getAllParts().filter((modelpart) -> modelpart.hasChild(name)).findFirst().map((modelpart) -> modelpart.getChild(name));
    }

    /**
     * For each bone name, applies every channel by pairing the surrounding keyframes and letting
     * the interpolation write into vector3f. Bones with no matching part are skipped without
     * error.
     */
    public static void animate(ModMobModel<?> model, AnimationDefinition animationDefinition, long accumulatedTime, float scale, Vector3f vector3f) {
        float elapsedSeconds = getElapsedSeconds(animationDefinition, accumulatedTime);

        for (Map.Entry<String, List<AnimationChannel>> entry : animationDefinition.boneAnimations().entrySet()) {
            Optional<ModelPart> optional = model.getAnyDescendantWithName(entry.getKey());
            List<AnimationChannel> list = entry.getValue();
            optional.ifPresent((part) -> list.forEach((animationChannel) -> {
                Keyframe[] keyframes = animationChannel.keyframes();
                // Finds the last keyframe at or before elapsedSeconds. binarySearch returns the
                // first index whose timestamp is >= elapsedSeconds, so subtracting 1 steps back
                // one, and max(0, …) keeps i valid when elapsedSeconds comes before every keyframe.
                int i = Math.max(0, Mth.binarySearch(0, keyframes.length, (index) -> elapsedSeconds <= keyframes[index].timestamp()) - 1);
                // j is the next keyframe, clamped so the last keyframe pairs with itself once
                // elapsedSeconds passes the end of a non-looping channel.
                int j = Math.min(keyframes.length - 1, i + 1);
                Keyframe keyframe = keyframes[i];
                Keyframe nextKeyframe = keyframes[j];
                float timeSinceKeyframe = elapsedSeconds - keyframe.timestamp();
                float progress;
                if (j != i) {
                    // Fraction of the way from keyframe i to j, clamped to 0..1. For example,
                    // keyframes at 0.2 s and 0.6 s with elapsedSeconds = 0.3 give 0.1 / 0.4 = 0.25.
                    progress = Mth.clamp(timeSinceKeyframe / (nextKeyframe.timestamp() - keyframe.timestamp()), 0.0F, 1.0F);
                } else {
                    // If i == j, there is no next keyframe and the timestamp gap would be zero, so
                    // the division is skipped and progress is held at 0.
                    progress = 0.0F;
                }

                // The interpolation mode comes from the keyframe being approached, so it sets the
                // curve of the segment leading into that keyframe.
                nextKeyframe.interpolation().apply(vector3f, progress, keyframes, i, j, scale);
                animationChannel.target().apply(part, vector3f);
            }));
        }
    }

    @Override
    protected Iterable<ModelPart> headParts() {
        // No parts are listed as head parts, so AgeableListModel's separate head handling for
        // young mobs has nothing to act on.
        return ImmutableList.of();
    }

    @Override
    protected Iterable<ModelPart> bodyParts() {
        // Listing only rootz draws its whole subtree in one pass.
        return ImmutableList.of(this.rootz);
    }
}
