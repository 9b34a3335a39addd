/*
 * Runs the mod's loader steps in the order the test methods declare: construction and
 * registration, attribute and common events, creative tabs, and then the spawn placement rule. All
 * the tests share one static loader, so each one relies on the state the earlier ones left behind.
 * The spawn checks build a world from ExampleHost and call the placement rule directly, using a
 * random source whose every draw is fixed. The last test builds its own loader over a config file
 * set to weight 0.
 */
package renmevia.animalgarden.bullshark;

import static org.junit.jupiter.api.Assertions.*;

import renmevia.animalgarden.bullshark.mob.ModMob;

import host.ExampleHost;

import java.nio.file.Files;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.*;

// The loader's steps in order, as Forge runs them: construction, registration, then the events.
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class LoadTest {
	/**
	 * Set in the first test and reused by tests 2 to 4, which fail if they run alone.
	 */
	static ModLoader loader;

	// Natural spawning asks the rule that the spawn placement event holds; roll is every random draw.
	static boolean spawnAllowed(ModLoader loader, Level level, int y, int roll) {
		// Only nextInt is overridden, so every bounded draw the rule makes returns roll.
		RandomSource random = new RandomSource() {
			@Override
			public int nextInt(int bound) {
				return roll;
			}
		};
		// Always checks the column at x 0, z 0, as a natural spawn.
		return loader.spawnPlacements.checkSpawnRules(Registrations.MOB.get(), level, MobSpawnType.NATURAL, new BlockPos(0, y, 0), random);
	}

	@Test
	@Order(1)
	void registrationCreatesTheSharkAndItsEgg() throws Exception {
		loader = new ModLoader();
		loader.construct();
		// Construction alone does not fill the deferred entry; only register does.
		assertThrows(IllegalStateException.class, Registrations.MOB::get);
		loader.register();
		EntityType<ModMob> type = Registrations.MOB.get();
		assertEquals("animalgarden_bullshark:bullshark", Registrations.MOB.getId().toString());
		assertEquals(MobCategory.WATER_CREATURE, type.getCategory());
		assertEquals(1.48F, type.getWidth());
		assertEquals(0.6F, type.getHeight());
		SpawnEggItem egg = (SpawnEggItem) Registrations.MOB_SPAWN_EGG_ITEM.get();
		assertEquals("animalgarden_bullshark:mob_spawn_egg", Registrations.MOB_SPAWN_EGG_ITEM.getId().toString());
		assertSame(type, egg.getType());
		assertEquals(0x666C78, egg.getColor(0));
		assertEquals(0xDFD8B2, egg.getColor(1));
	}

	@Test
	@Order(2)
	void sharkHasTheAttributesOfTheEvent() throws Exception {
		Level level = new Level(false);
		// Before the common events run, the type has no attributes yet, so creating a shark
		// throws.
		assertThrows(IllegalStateException.class, () -> Registrations.MOB.get().create(level));
		loader.postCommonEvents();
		ModMob shark = Registrations.MOB.get().create(level);
		assertEquals(60.0F, shark.getHealth());
		// The attribute is compared with a tolerance, because 0.15 does not survive as an exact
		// float value.
		assertEquals(0.15, shark.getAttributeValue(Attributes.MOVEMENT_SPEED), 1.0E-6);
		assertEquals(5.0, shark.getAttributeValue(Attributes.ARMOR));
		assertEquals(4.0, shark.getAttributeValue(Attributes.ARMOR_TOUGHNESS));
		assertEquals(32.0, shark.getAttributeValue(Attributes.FOLLOW_RANGE));
		assertEquals(10.0, shark.getAttributeValue(Attributes.ATTACK_DAMAGE));
	}

	@Test
	@Order(3)
	void eggIsInTheSpawnEggsTabOnly() {
		// Every tab the loader collected is checked: the spawn eggs tab must hold just the egg,
		// and all the others must be empty.
		loader.creativeTabs.forEach((tab, items) ->
				assertEquals(tab == CreativeModeTabs.SPAWN_EGGS ? List.of(Registrations.MOB_SPAWN_EGG_ITEM.get()) : List.of(), items, tab.toString()));
	}

	@Test
	@Order(4)
	void sharkSpawnsInWaterFromThirteenBelowSeaLevelWhenItsTryComesUp() throws Exception {
		Level level = ExampleHost.buildWorld(false);
		// This lays water from y 40 up to the sea floor at 50, replacing its sand. y 49 is then
		// water too and still rejected, so the lower bound comes from the rule and not from the
		// blocks.
		for (int y = 40; y <= ExampleHost.SEA_FLOOR; y++) {
			level.setBlockAndUpdate(new BlockPos(0, y, 0), Blocks.WATER.defaultBlockState());
		}
		assertTrue(spawnAllowed(loader, level, 55, 0));
		assertTrue(spawnAllowed(loader, level, 50, 0));
		assertFalse(spawnAllowed(loader, level, 49, 0), "below the band");
		assertFalse(spawnAllowed(loader, level, 62, 0), "no water above");
		// A roll of 1 fails the 1 in 10 chance that a roll of 0 passes.
		assertFalse(spawnAllowed(loader, level, 55, 1), "the 1 in 10 try failed");
		// The spawned shark stands 20 blocks away along x, inside the 32 block check.
		Registrations.MOB.get().spawn(level, new BlockPos(20, 55, 0));
		assertFalse(spawnAllowed(loader, level, 55, 0), "a shark within 32 blocks");
		// The biome list is a data tag on the classpath, not a value of the config.
		String biomes = new String(getClass().getResourceAsStream("/data/animalgarden_bullshark/tags/worldgen/biome/mob.json").readAllBytes());
		assertTrue(biomes.contains("minecraft:warm_ocean") && biomes.contains("minecraft:lukewarm_ocean") && biomes.contains("minecraft:river"));
	}

	@Test
	@Order(5)
	void noSharkSpawnsWithWeightZero() throws Exception {
		// Only the weight is written; every other key falls back to its default.
		Files.writeString(ConfigTest.FILE, "animalgarden_bullshark.weight=0\n");
		try {
			ModLoader weightless = new ModLoader();
			weightless.construct();
			weightless.postCommonEvents();
			assertFalse(spawnAllowed(weightless, ExampleHost.buildWorld(false), 55, 0));
		} finally {
			// Deleted in finally, so a failed assertion does not leave a weight-0 file behind for
			// other test classes.
			Files.delete(ConfigTest.FILE);
		}
	}
}
