// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.LivingEntity;

public class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(new Item(null), 0);
	private final Item item;
	private int count;

	public ItemStack(Item item, int count) {
		this.item = item;
		this.count = count;
	}

	public boolean is(TagKey<Item> tag) { return count > 0 && item.is(tag); }
	/**
	 * Shrinks for any user; Minecraft leaves stacks of creative-mode players alone.
	 */
	public void consume(int amount, LivingEntity user) { count = Math.max(0, count - amount); }
	public int getCount() { return count; }
}
