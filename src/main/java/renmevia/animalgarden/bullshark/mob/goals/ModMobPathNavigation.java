/*
 * Amphibious navigation for the mob that accepts only water blocks as stable path end points.
 */
package renmevia.animalgarden.bullshark.mob.goals;

import renmevia.animalgarden.bullshark.mob.ModMob;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.navigation.AmphibiousPathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

public class ModMobPathNavigation extends AmphibiousPathNavigation {
	public ModMobPathNavigation(ModMob mob, Level level) {
		super(mob, level);
	}

	public boolean isStableDestination(BlockPos pos) {
		// The constructor only takes a ModMob, so the water check is the branch used; the
		// air-below test covers any other mob type.
		return this.mob instanceof ModMob ? this.level.getBlockState(pos).is(Blocks.WATER) : !this.level.getBlockState(pos.below()).isAir();
	}
}
