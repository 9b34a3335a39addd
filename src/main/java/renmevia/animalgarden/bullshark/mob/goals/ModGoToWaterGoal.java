/*
 * Goal that steers the mob back to a water block when it is out of water, searching up to 24
 * blocks away. It starts only while the mob is out of water and ends as soon as the mob enters
 * water or the target is no longer water.
 */
package renmevia.animalgarden.bullshark.mob.goals;

import renmevia.animalgarden.bullshark.mob.ModMob;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.goal.MoveToBlockGoal;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Blocks;

public class ModGoToWaterGoal extends MoveToBlockGoal {
   private final ModMob mob;

   public ModGoToWaterGoal(ModMob entity, double speedModifier) {
      // Babies ignore the passed speed and always use 2.0; a verticalSearchStart of -1 starts the
      // search one block below the mob.
      super(entity, entity.isBaby() ? 2.0D : speedModifier, 24);
      this.mob = entity;
      this.verticalSearchStart = -1;
   }

   public boolean canContinueToUse() {
      // Gives up after 1200 ticks of trying, or when the target block stops being water.
      return !this.mob.isInWater() && this.tryTicks <= 1200 && this.isValidTarget(this.mob.level(), this.blockPos);
   }

   @Override
   public boolean canUse() {
      // Both branches give false for a mob already in water; otherwise the parent's block search
      // decides.
      if (this.mob.isBaby() && !this.mob.isInWater()) {
         return super.canUse();
      } else {
         return !this.mob.isInWater() ? super.canUse() : false;
      }
   }

   public boolean shouldRecalculatePath() {
      // Repaths every 160 ticks, for example at tryTicks 0, 160 and 320.
      return this.tryTicks % 160 == 0;
   }

   protected boolean isValidTarget(LevelReader level, BlockPos pos) {
      return level.getBlockState(pos).is(Blocks.WATER);
   }
}
