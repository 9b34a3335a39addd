/*
 * Declares the mod's deferred registers, tag keys, entity type and spawn egg, and attaches the
 * registers to the mod bus. Static initialisation only queues entries; init hooks the registers
 * onto the bus so the queued entries are created when registry events fire. Fields initialise in
 * declaration order, so ENTITIES and ITEMS must stay above the entries that use them, and MOB must
 * stay above the spawn egg that refers to it.
 */
package renmevia.animalgarden.bullshark;

import renmevia.animalgarden.bullshark.mob.ModMob;
import renmevia.libs.helper.RegisterFunctions;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class Registrations {
	//Deferred Registers
	public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, ModSetup.MODID);
	public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, ModSetup.MODID);
	public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, ModSetup.MODID);

	/**
	 * Called from the mod constructor, before registry events fire, so the entries queued by the
	 * static fields get registered.
	 */
	public static void init(BusGroup modEventBus) {
		ENTITIES.register(modEventBus);
		ITEMS.register(modEventBus);
		SOUNDS.register(modEventBus);
	}

	//Tags
    public static final TagKey<DamageType> IMMUNITY = RegisterFunctions.createDamageTypeTag(ModSetup.MODID, "immunity");
	public static final TagKey<Biome> BIOMES_TAG = RegisterFunctions.createBiomeTag(ModSetup.MODID, "mob");

	//Mob
	public static final RegistryObject<EntityType<ModMob>> MOB = RegisterFunctions.registerMob(ENTITIES, ModSetup.MODID, "bullshark", ModMob::new, MobCategory.WATER_CREATURE, 1.48f, 0.6f);

	//Item

	public static final RegistryObject<Item> MOB_SPAWN_EGG_ITEM = RegisterFunctions.registerSpawnEgg(ITEMS, ModSetup.MODID, "mob_spawn_egg", MOB, 0x666C78, 0xDFD8B2);
}
