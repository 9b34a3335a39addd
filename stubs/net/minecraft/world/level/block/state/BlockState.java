// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.FluidState;

public record BlockState(Block block) {
	public boolean is(Block other) { return block == other; }
	public boolean isAir() { return block == Blocks.AIR; }
	/**
	 * Counts every block but air and water as solid, unlike Minecraft.
	 */
	public boolean isSolid() { return !isAir() && !is(Blocks.WATER); }
	public FluidState getFluidState() { return new FluidState(is(Blocks.WATER)); }
}
