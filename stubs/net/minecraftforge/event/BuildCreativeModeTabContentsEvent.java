// Stand-in for Forge's BuildCreativeModeTabContentsEvent.
package net.minecraftforge.event;

import java.util.*;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class BuildCreativeModeTabContentsEvent {
	private final ResourceLocation tabKey;
	private final List<Item> entries = new ArrayList<>();
	public BuildCreativeModeTabContentsEvent(ResourceLocation tabKey) { this.tabKey = tabKey; }
	/**
	 * Gives a ResourceLocation; Forge gives a ResourceKey of the tab.
	 */
	public ResourceLocation getTabKey() { return tabKey; }
	public void accept(Item item) { entries.add(item); }
	public List<Item> getEntries() { return entries; }
}
