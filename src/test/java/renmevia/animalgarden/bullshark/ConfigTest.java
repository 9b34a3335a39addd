/*
 * Checks that constructing the mod reads its values into the static fields of ModConfigs from the
 * config file. Each test sets the file text through load, constructs a fresh ModLoader over it,
 * and reads the results back from ModConfigs. The tests cover three cases: no file, so the
 * defaults are written; an edited file; and a file with bad or missing values. The file is deleted
 * after each test, so no test sees another's file.
 */
package renmevia.animalgarden.bullshark;

import static org.junit.jupiter.api.Assertions.*;

import renmevia.animalgarden.bullshark.config.ModConfigs;

import java.io.*;
import java.nio.file.*;

import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.*;

class ConfigTest {
	/**
	 * The same path that LoadTest writes to and deletes.
	 */
	static final Path FILE = Path.of("config", "animalgarden_bullsharkconfig.properties");

	// Constructs the mod as the loader does, over the given file text or none; gives what it printed.
	static String load(String fileText) throws Exception {
		// Deleting first means that a null fileText really is a first load, in which the defaults
		// are written.
		Files.deleteIfExists(FILE);
		Files.createDirectories(FILE.getParent());
		if (fileText != null) {
			Files.writeString(FILE, fileText);
		}
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Standard output is captured because the loader reports through println, and the first
		// test checks that text.
		System.setOut(new PrintStream(printed));
		try {
			new ModLoader().construct();
		} finally {
			// Restored in finally, so a failing construct still leaves System.out in place for
			// later tests.
			System.setOut(out);
		}
		return printed.toString();
	}

	@AfterEach
	void removeFile() throws Exception {
		Files.deleteIfExists(FILE);
	}

	@Test
	void firstLoadWritesTheEightDefaults() throws Exception {
		assertTrue(load(null).contains("All 8 have been set properly"));
		assertEquals(8, Files.readAllLines(FILE).size());
		assertEquals(5, ModConfigs.WEIGHT);
		assertEquals(1, ModConfigs.MIN);
		assertEquals(1, ModConfigs.MAX);
	}

	@Test
	void editedValuesAreReadOnTheNextLoad() throws Exception {
		load(null);
		// The edits are plain text replacements on the written defaults. Each value is followed by
		// " #type", so the trailing space in "spawning=1 " keeps it from matching the
		// "spawning=16" made by the replacement just before it. replace("false", "true") flips
		// every false in the file.
		load(Files.readString(FILE).replace("weight=5", "weight=7").replace("min=1", "min=2").replace(".max=1", ".max=3")
				.replace("warm_ocean,lukewarm_ocean,river", "river").replace("false", "true").replace("spawning=32", "spawning=16")
				.replace("spawning=1 ", "spawning=4 ").replace("=60", "=90"));
		assertEquals(7, ModConfigs.WEIGHT);
		assertEquals(2, ModConfigs.MIN);
		assertEquals(3, ModConfigs.MAX);
		assertEquals("river", ModConfigs.BIOMES);
		assertTrue(ModConfigs.isAlwaysPersistent);
		assertEquals(16, ModConfigs.checkAreaSizeForMobsOfSameTypeWhenSpawning);
		assertEquals(4, ModConfigs.maxMobOfSameTypeAroundAreaWhenSpawning);
		assertEquals(90, ModConfigs.increaseHungerWhenBiting);
	}

	@Test
	void missingOrUnreadableValuesFallBackToTheDefaults() throws Exception {
		// The file exists, so no defaults are written. "many" and "maybe" do not parse, the max
		// line does, and the hunger key is absent, so it falls back.
		load("animalgarden_bullshark.weight=many\nanimalgarden_bullshark.is_always_persistent=maybe\nanimalgarden_bullshark.max=2\n");
		assertEquals(5, ModConfigs.WEIGHT);
		assertFalse(ModConfigs.isAlwaysPersistent);
		assertEquals(2, ModConfigs.MAX);
		assertEquals(60, ModConfigs.increaseHungerWhenBiting);
	}
}
