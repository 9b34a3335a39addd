/*
 * Common-side subscriber that hooks the mob into game systems. It supplies the attribute set for
 * the entity type, registers its water spawn placement and spawn checks, and adds its spawn egg to
 * the spawn-egg creative tab. Each handler resolves Registrations.MOB, so all of them depend on
 * the entity type already being registered.
 */
package renmevia.animalgarden.bullshark.events;

import renmevia.animalgarden.bullshark.ModSetup;
import renmevia.animalgarden.bullshark.Registrations;
import renmevia.animalgarden.bullshark.config.ModConfigs;
import renmevia.animalgarden.bullshark.mob.ModMob;
import renmevia.libs.enums.MobSpawnPlacementType;

import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

//Common Events
@Mod.EventBusSubscriber(modid = ModSetup.MODID)
public class ModEvents {
	@SubscribeEvent
	public static void entityAttributeCreationEvent(EntityAttributeCreationEvent event) {
		// Living entity types need an attribute set supplied here; build() turns ModMob's builder
		// into the final attribute supplier.
		event.put(Registrations.MOB.get(), ModMob.createAttributes().build());
	}

	@SubscribeEvent
	public static void registerSpawnPlacements(SpawnPlacementRegisterEvent event) {
		// The library helper receives the configured spawn weight plus a crowding limit: the area
		// size to check and the largest number of same-type mobs allowed within it.
		MobSpawnPlacementType.registerWaterMobPlacement(event, Registrations.MOB.get(), ModConfigs.WEIGHT, ModConfigs.checkAreaSizeForMobsOfSameTypeWhenSpawning, ModConfigs.maxMobOfSameTypeAroundAreaWhenSpawning);
		// Operation.AND combines this predicate with whatever is already registered for the type,
		// so both must pass; spawns are placed in water and measured from the ocean-floor
		// heightmap.
		event.register(Registrations.MOB.get(), SpawnPlacements.Type.IN_WATER, Heightmap.Types.OCEAN_FLOOR, ModMob::checkSurfaceAgeableWaterCreatureSpawnRules, SpawnPlacementRegisterEvent.Operation.AND);
	}

	@SubscribeEvent
    public static void registerCreativeModeTab(BuildCreativeModeTabContentsEvent event) {
        // Reference comparison against the vanilla tab key; every other tab is skipped, so the egg
        // appears only in the spawn-egg tab.
        if (event.getTabKey() == CreativeModeTabs.SPAWN_EGGS) {
            event.accept(Registrations.MOB_SPAWN_EGG_ITEM.get());
        }
	}
}
