// Stand-in for Minecraft's ItemTags.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ItemTags {
	public static final TagKey<Item> MEAT = new TagKey<>("item", ResourceLocation.tryBuild("minecraft", "meat"));
}
