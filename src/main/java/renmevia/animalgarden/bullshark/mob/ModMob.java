/*
 * Defines a bull shark water mob. A spawn rule limits it by the number of living sharks nearby,
 * and config flags decide whether it despawns. It has its own swimming physics and swaps movement
 * and look controls when it enters or leaves water. A hunger counter falls by one each tick, is
 * saved to NBT, rises on bites and feeding, and resets to zero when the mob is hurt. On the
 * client, entity events and random rolls drive a set of animation states, and animationEnded
 * measures each state's elapsed time against a length in seconds.
 */
package renmevia.animalgarden.bullshark.mob;

import renmevia.animalgarden.bullshark.config.ModConfigs;
import renmevia.animalgarden.bullshark.mob.controls.ModBodyRotationControl;
import renmevia.animalgarden.bullshark.mob.controls.ModSmoothSwimmingLookControl;
import renmevia.animalgarden.bullshark.mob.controls.ModSmoothSwimmingMoveControl;
import renmevia.animalgarden.bullshark.mob.goals.HuntGoal;
import renmevia.animalgarden.bullshark.mob.goals.ModGoToWaterGoal;
import renmevia.animalgarden.bullshark.mob.goals.ModMobPathNavigation;
import renmevia.animalgarden.bullshark.mob.goals.ModRandomSwimmingOrWalkingGoal;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.FluidTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.BodyRotationControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.WaterAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class ModMob  extends WaterAnimal {

    /**
     * States that have never started, or have stopped, count as ended in animationEnded, so the
     * idle checks below treat them as free to play.
     */
    public final ModAnimationState wink = new ModAnimationState();
    public final ModAnimationState lookBack = new ModAnimationState();
    public final ModAnimationState lookForward = new ModAnimationState();
    public final ModAnimationState lookUp = new ModAnimationState();
    public final ModAnimationState lookDown = new ModAnimationState();
    public final ModAnimationState startCharge = new ModAnimationState();
    public final ModAnimationState endCharge = new ModAnimationState();
    public final ModAnimationState bite = new ModAnimationState();
    public final ModAnimationState swimming = new ModAnimationState();

    /**
     * Hunger stays between 0 and maxHunger. The starting value is random in [0, 6000), so newly
     * created sharks are not in step.
     */
    public int hunger = random.nextInt( 6000);
    public int maxHunger = 6000;
    public float fakeXRot;
    /**
     * Set to 60 by a bite event and counted down once per tick in aiStep.
     */
    public int attackCooldown;
    public int behavior;

    public ModMob(EntityType<? extends WaterAnimal> entityType, Level world) {
        super(entityType, world);
        this.setPathfindingMalus(PathType.WATER, 0.0f);
        // The controls are chosen from the mob's medium at construction. aiStep replaces them
        // whenever it moves between water and land.
        if (this.isInWater()) {
            this.moveControl = new ModSmoothSwimmingMoveControl(this, 85, 10, 0.02f, 0.02f, true);
            this.lookControl = new ModSmoothSwimmingLookControl(this, 10);
        } else {
            this.moveControl = new MoveControl(this);
            this.lookControl = new ModSmoothSwimmingLookControl(this, 5);
        }
    }

    /**
     * Config values are in seconds and are converted to ticks at 20 ticks per second; the default
     * of 60 gives 1200. This is read once, when the mob is created.
     */
    public int increaseHungerBy = 20 * ModConfigs.increaseHungerWhenBiting;

    //Spawns near the sea surface in water, limited by the number of living bullsharks around
    public static boolean checkSurfaceAgeableWaterCreatureSpawnRules(EntityType<? extends ModMob> type, ServerLevelAccessor world, MobSpawnType spawnReason, BlockPos pos, RandomSource random) {

        if (random.nextInt(10) == 0) { //10% (1/10) chance before applying other logic
            // The search box spreads the configured size in every direction from the spawn block,
            // 32 by default. Dead sharks in the box are not counted.
            List<? extends ModMob> list = world.getLevel().getEntitiesOfClass(ModMob.class, new AABB(pos).inflate(ModConfigs.checkAreaSizeForMobsOfSameTypeWhenSpawning));
            long livingSharks = 0;
            for (ModMob shark : list) {
                if (shark.isAlive()) {
                    ++livingSharks;
                }
            }
            // With the default limit of 1, any living shark in the area blocks the spawn.
            if (livingSharks >= ModConfigs.maxMobOfSameTypeAroundAreaWhenSpawning) {
                return false;
            }
            int seaLevel = world.getSeaLevel();
            // Example: at sea level 63, only y from 50 to 63 passes, and it needs water fluid
            // below and a water block above.
            return pos.getY() >= seaLevel - 13 && pos.getY() <= seaLevel && world.getFluidState(pos.below()).is(FluidTags.WATER) && world.getBlockState(pos.above()).is(Blocks.WATER);
        }
            return false;

    }

    //keeps the entity from despawning when configured to always be persistent
    public boolean isPersistenceRequired() {
        // The config flag takes priority over the name check and the superclass logic. The same
        // pattern repeats in the next two methods.
        if (ModConfigs.isAlwaysPersistent) {
            return true;
        }
        return this.hasCustomName() || super.isPersistenceRequired();
    }

    public boolean requiresCustomPersistence() {
        if (ModConfigs.isAlwaysPersistent) {
            return true;
        }
        return this.hasCustomName() || super.requiresCustomPersistence();
    }

    public boolean removeWhenFarAway(double distance) {
        if (ModConfigs.isAlwaysPersistent) {
            return false;
        }
        // The distance is ignored, so any unnamed, non-persistent shark may be removed.
        return !this.hasCustomName();
    }

    public void travel(Vec3 movementInput) {
        if (this.isInWater()) {
            // In water, input is applied with a 0.1 factor, then the velocity is moved and damped
            // to 70% each tick. With no target, a small downward pull makes the shark sink slowly.
            this.moveRelative(0.1f, movementInput);
            this.move(MoverType.SELF, this.getDeltaMovement());
            this.setDeltaMovement(this.getDeltaMovement().scale(0.7));
            if (this.getTarget() == null) {
                this.setDeltaMovement(this.getDeltaMovement().add(0.0, -0.005, 0.0));
            }
            this.calculateEntityAnimation(false);
        } else {
            super.travel(movementInput);
        }
    }

    protected BodyRotationControl createBodyControl() {
        return new ModBodyRotationControl(this);
    }

    protected PathNavigation createNavigation(Level world) {
        return new ModMobPathNavigation(this, world);
    }

    public void addAdditionalSaveData(CompoundTag nbt) {
        super.addAdditionalSaveData(nbt);
        nbt.putInt("Hunger", hunger);
    }

    public void readAdditionalSaveData(CompoundTag nbt) {
        super.readAdditionalSaveData(nbt);
        // Without the key, the random starting hunger stays.
        if (nbt.contains("Hunger"))
            this.hunger = nbt.getInt("Hunger");
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Animal.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 60.0f)
                .add(Attributes.MOVEMENT_SPEED, 0.15F)
                .add(Attributes.ARMOR, 5.0f)
                .add(Attributes.ARMOR_TOUGHNESS, 4.0f)
                .add(Attributes.FOLLOW_RANGE, 32.0f)
                .add(Attributes.ATTACK_DAMAGE, 10.0f);
    }

    public int getMaxAirSupply() {
        // getAirSupply always reports the maximum and setAirSupply discards writes, so the shark
        // never runs out of air, in water or on land.
        return 4800;
    }

    public int getAirSupply() {
        return this.getMaxAirSupply();
    }

    public void setAirSupply(int airSupply) {
    }

    protected void registerGoals() {
        // Lower numbers are higher priority, so hunting is tried before going to water, wandering
        // or plain melee.
        this.goalSelector.addGoal(1, new HuntGoal(this, 1.5D));
        this.goalSelector.addGoal(3, new ModGoToWaterGoal(this, 1.0D));
        this.goalSelector.addGoal(4, new ModRandomSwimmingOrWalkingGoal(this, 1.0D, 1));
        this.goalSelector.addGoal(6, new MeleeAttackGoal(this, 1.0D, true));
    }


    @Override
    public void aiStep() {
        super.aiStep();
        //overrides to go off animations and other custom code

        if (hunger > 0) {
            hunger--;
        }
        if (attackCooldown > 0) {
            attackCooldown--;
        }

        // The instanceof check stops the controls from being rebuilt every tick. They are replaced
        // only when the medium changes.
        if(this.isInWater() && !(this.moveControl instanceof ModSmoothSwimmingMoveControl)){
            this.moveControl = new ModSmoothSwimmingMoveControl(this, 85, 10, 0.02F, 0.02F, true);
            this.lookControl = new ModSmoothSwimmingLookControl(this, 10);
         }
        else if(!this.isInWater() && this.moveControl instanceof ModSmoothSwimmingMoveControl){
            this.moveControl = new MoveControl(this);
            this.lookControl = new ModSmoothSwimmingLookControl(this, 5);
        }

        if (level().isClientSide()) {

            // Animation lengths are in seconds: the bite lasts 1.5 and the end of the charge 1.25.
            float animEndBite = 3F / 2F;
            float animEndCharge = 5F / 4F;

            // A finished bite flows straight into the end-of-charge animation.
            if (bite.isStarted() && animationEnded(bite,animEndBite)) {
                endCharge.start(this.tickCount);
                bite.stop();
            }

            if (endCharge.isStarted() && animationEnded(endCharge, animEndCharge)) {
                endCharge.stop();
            }

            // The wink lasts 1.25 seconds and each look animation 2.
            float animEndWink = 10F / 8F;
            float animNeutralEnd = 8F / 4F;


            //1 in 100 chance per tick to start a wink if nothing else is animating
            if (level().random.nextInt(100) == 0 && !startCharge.isStarted() && !bite.isStarted() && animationEnded(endCharge,animEndCharge) && animationEnded(wink,animEndWink) && animationEnded(lookBack,animNeutralEnd) && animationEnded(lookForward,animNeutralEnd) && animationEnded(lookUp, animNeutralEnd) && animationEnded(lookDown, animNeutralEnd)) {
                wink.start(this.tickCount);
            }


            //if wink is ended and nothing else is animating, play a random neutral animation (lr or ud)
            if (animationEnded(wink,animEndWink) && !startCharge.isStarted() && !bite.isStarted() && !endCharge.isStarted()) {

                // Each axis rolls its own 1-in-50 chance per tick, then a coin flip picks the
                // direction. This lets a horizontal and a vertical look run together.
                if(level().random.nextInt(50) == 0 && animationEnded(lookBack,animNeutralEnd) && animationEnded(lookForward,animNeutralEnd)) {
                    if (level().random.nextInt(2) == 0) {
                        lookBack.start(this.tickCount);
                    } else {
                        lookForward.start(this.tickCount);
                    }
                }
                if(level().random.nextInt(50) == 0 && animationEnded(lookUp, animNeutralEnd) && animationEnded(lookDown, animNeutralEnd)) {
                    if (level().random.nextInt(2) == 0) {
                        lookUp.start(this.tickCount);
                    } else {
                        lookDown.start(this.tickCount);
                    }
                }
            }
        }

        //render particles on water while moving
        if (this.level().isClientSide() && this.isInWater() && this.getDeltaMovement().lengthSqr() > 0.02D) {
            Vec3 viewVector = this.getViewVector(0.0F);
            // Sine and cosine of the yaw give an offset 1.2 blocks to the side. The two particles
            // per pass are mirrored left and right.
            float sideX = Mth.cos(this.getYRot() * ((float)Math.PI / 180F)) * 1.2F;
            float sideZ = Mth.sin(this.getYRot() * ((float)Math.PI / 180F)) * 1.2F;
            // Random distance back along the view direction, from 0 to 0.7.
            float behind = 0.7F - this.random.nextFloat() * 0.7F;

            for(int i = 0; i < 2; ++i) {
                this.level().addParticle(ParticleTypes.DOLPHIN, this.getX() - viewVector.x * behind + sideX, this.getY() - viewVector.y + 0.2F, this.getZ() - viewVector.z * behind + sideZ, 0.0D, 0.0D, 0.0D);
                this.level().addParticle(ParticleTypes.DOLPHIN, this.getX() - viewVector.x * behind - sideX, this.getY() - viewVector.y + 0.2F, this.getZ() - viewVector.z * behind - sideZ, 0.0D, 0.0D, 0.0D);
            }
        }


    }

    //takes the animation state and max length and returns true if it has reached the end
    public boolean animationEnded(ModAnimationState animationState, float maxAnimationLength) {
        // Ticks are turned into milliseconds at 50 per tick and compared with the length times
        // 1000. Example: a bite started at tick 100 has ended at tick 131, since 31 × 50 = 1550 >
        // 1500. A stopped state's start tick is Integer.MIN_VALUE, so the difference is huge and
        // always counts as ended.
        return animationState.getTimeInMillis(this.tickCount) > maxAnimationLength * 1000F;
    }

    //widens the melee attack reach
    public AABB getAttackBoundingBox() {
        // Grows the box by one block on every side.
        return super.getAttackBoundingBox().inflate(1.0D);
    }

    //louder swim sounds
    protected void playSwimSound(float volume) {
        super.playSwimSound(volume * 1.5F);
    }

    //the obvious swim ambient noise
    protected SoundEvent getSwimSound() {
        return SoundEvents.TURTLE_SWIM;
    }

    public boolean isFood(ItemStack item) {
        return item.is(ItemTags.MEAT);
    }

    protected float getSoundVolume() {
        return 1.0F;
    }

    public boolean hurt(DamageSource source, float amount) {
        hunger = 0; //get angry if attacked
        return super.hurt(source,amount);
    }


    //custom entity events drive the charge and bite animations
    @Override
    public void handleEntityEvent(byte id) {
        // Event 4 starts the charge and cancels any wink. Event 6 ends the charge. Any other id
        // goes to the superclass.
        if (id == 4) {
            this.wink.stop();
            this.startCharge.start(this.tickCount);
        }
        else if (id == 5) {
            // A new bite starts only if the last one began more than one second ago. The cooldown
            // is reset on every event 5, even when the bite is skipped.
            if(animationEnded(bite,1F)) {
                this.wink.stop();
                this.startCharge.stop();
                this.bite.start(this.tickCount);
                // Example: hunger 5500 plus the default 1200 gives 6700, which is capped to 6000.
                if (hunger + increaseHungerBy > maxHunger) {
                    hunger = maxHunger;
                } else {
                    hunger += increaseHungerBy;
                }
            }
            this.attackCooldown = 60;
        }
        else if (id == 6) {
            this.startCharge.stop();
            this.endCharge.start(this.tickCount);
        }
        else {
            super.handleEntityEvent(id);
        }
    }

    //feeding meat heals it and sates its hunger
    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        ItemStack itemstack = player.getItemInHand(hand);

        if (this.isFood(itemstack)) {
            // One item is used up per interaction, and the interaction ends here.
            itemstack.consume(1, player);
            // Healing happens only when health is below maximum. Hunger rises either way.
            if (this.getHealth() < this.getMaxHealth()) {
                this.heal(20.0f);   //from eating
            }
            if (hunger + increaseHungerBy > maxHunger) {
                hunger = maxHunger;
            } else {
                hunger += increaseHungerBy;
            }

            // The bite animation plays only if the previous bite began more than one second ago.
            // The item is consumed regardless.
            if(animationEnded(bite,1F)) {
                this.bite.start(this.tickCount);
            }
            // Returning here means no superclass interaction runs for meat.
            return InteractionResult.SUCCESS;
        }
        return super.mobInteract(player, hand);
    }


}
