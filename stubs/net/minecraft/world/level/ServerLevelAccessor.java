// Stand-in for Minecraft's ServerLevelAccessor.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.material.FluidState;

public interface ServerLevelAccessor extends LevelReader {
	/**
	 * Returns Level here; Minecraft returns ServerLevel.
	 */
	Level getLevel();

	int getSeaLevel();

	FluidState getFluidState(BlockPos pos);
}
