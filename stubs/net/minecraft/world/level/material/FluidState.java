// Stand-in for Minecraft's FluidState.
package net.minecraft.world.level.material;

import net.minecraft.tags.*;

public record FluidState(boolean water) {
	public boolean is(TagKey<Fluid> tag) { return water && tag.equals(FluidTags.WATER); }
}
