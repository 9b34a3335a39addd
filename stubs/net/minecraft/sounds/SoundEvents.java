// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
	public static final SoundEvent GENERIC_SWIM = new SoundEvent(ResourceLocation.tryBuild("minecraft", "entity.generic.swim"));
	public static final SoundEvent TURTLE_SWIM = new SoundEvent(ResourceLocation.tryBuild("minecraft", "entity.turtle.swim"));
}
