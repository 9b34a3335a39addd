// Stand-in for Minecraft's WaterAnimal: drowns out of water.
package net.minecraft.world.entity.animal;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public abstract class WaterAnimal extends PathfinderMob {
	protected WaterAnimal(EntityType<? extends WaterAnimal> type, Level level) { super(type, level); }

	public void baseTick() {
		super.baseTick();
		if (!isAlive() || isInWater()) {
			setAirSupply(getMaxAirSupply());
			return;
		}
		setAirSupply(getAirSupply() - 1);
		if (getAirSupply() == -20) {
			setAirSupply(0);
			// Hurts with new DamageSource(null); Minecraft uses its drowning damage source.
			hurt(new DamageSource(null), 2.0F);
		}
	}
}
