// Stand-in for Minecraft's CreativeModeTabs.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.resources.ResourceLocation;

public class CreativeModeTabs {
	public static final ResourceLocation COMBAT = ResourceLocation.tryBuild("minecraft", "combat");
	public static final ResourceLocation FOOD_AND_DRINKS = ResourceLocation.tryBuild("minecraft", "food_and_drinks");
	public static final ResourceLocation SPAWN_EGGS = ResourceLocation.tryBuild("minecraft", "spawn_eggs");
	/**
	 * Only three tabs; Minecraft has more, keyed by ResourceKey.
	 */
	public static final List<ResourceLocation> TABS = List.of(COMBAT, FOOD_AND_DRINKS, SPAWN_EGGS);
}
