// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import net.minecraft.tags.TagKey;

public class Item {
	private final TagKey<Item> tag;
	public Item(TagKey<Item> tag) { this.tag = tag; }
	/**
	 * One tag per item here; Minecraft items may carry many.
	 */
	public boolean is(TagKey<Item> other) { return other.equals(tag); }
}
