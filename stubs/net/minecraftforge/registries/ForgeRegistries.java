// Stand-in for Forge's ForgeRegistries.
package net.minecraftforge.registries;

public class ForgeRegistries {
	/**
	 * Plain names here; Forge's fields are registry objects.
	 */
	public static final String ITEMS = "item";
	public static final String SOUND_EVENTS = "sound_event";
	public static final String ENTITY_TYPES = "entity_type";
}
