/*
 * Declares the bull shark settings with their defaults, builds a config named
 * animalgarden_bullsharkconfig from them, and copies the resulting values into public static
 * fields that other code reads. registerConfigs runs the whole sequence: it creates the provider,
 * fills it with key, default and type entries, builds CONFIG around that provider, then reads
 * every key back into its field. Until registerConfigs runs, the fields hold their initializer
 * values, so WEIGHT, MIN and MAX are zero.
 */
package renmevia.animalgarden.bullshark.config;

import com.mojang.datafixers.util.Pair;

public class ModConfigs {
    public static SimpleConfig CONFIG;
    private static ModConfigProvider configs;

    public static boolean isAlwaysPersistent = false;
    public static int checkAreaSizeForMobsOfSameTypeWhenSpawning = 32;
    public static int maxMobOfSameTypeAroundAreaWhenSpawning = 1;
    public static int increaseHungerWhenBiting = 60;

    public static int WEIGHT;
    public static int MIN;
    public static int MAX;
    public static String BIOMES = "warm_ocean,lukewarm_ocean,river";

    public static String BIOMES_DEFAULT = "warm_ocean,lukewarm_ocean,river";
    public static int WEIGHT_DEFAULT = 5;


    /**
     * Must run before any code reads these fields. The provider has to be filled before it is
     * handed to the builder, and assignConfigs needs CONFIG to exist.
     */
    public static void registerConfigs(){
        configs = new ModConfigProvider();
        createConfigs();

        CONFIG = SimpleConfig.of( "animalgarden_bullsharkconfig" ).provider(configs).request();

        assignConfigs();
    }


    private static void createConfigs(){

        // Each entry pairs a key with a default and a type name. Several defaults are taken from
        // the fields' current values, so calling this after assignConfigs would record loaded
        // values as the defaults.
        configs.addKeyValuePair(new Pair<>("animalgarden_bullshark.weight", WEIGHT_DEFAULT), "int");
        configs.addKeyValuePair(new Pair<>("animalgarden_bullshark.min", 1), "int");
        configs.addKeyValuePair(new Pair<>("animalgarden_bullshark.max", 1), "int");
        configs.addKeyValuePair(new Pair<>("animalgarden_bullshark.biomes", BIOMES_DEFAULT), "String");
        configs.addKeyValuePair(new Pair<>("animalgarden_bullshark.is_always_persistent", isAlwaysPersistent), "boolean");
        configs.addKeyValuePair(new Pair<>("animalgarden_bullshark.check_area_size_for_mobs_of_same_type_when_spawning", checkAreaSizeForMobsOfSameTypeWhenSpawning), "int");
        configs.addKeyValuePair(new Pair<>("animalgarden_bullshark.max_mob_number_of_same_type_around_area_when_spawning", maxMobOfSameTypeAroundAreaWhenSpawning), "int");
        configs.addKeyValuePair(new Pair<>("animalgarden_bullshark.increase_hunger_when_biting", increaseHungerWhenBiting), "int");
    }

    private static void assignConfigs(){
        // Each fallback here repeats the default given in createConfigs, so the two lists must
        // change together when a key or a default changes.
        WEIGHT = CONFIG.getOrDefault("animalgarden_bullshark.weight", WEIGHT_DEFAULT);
        MIN = CONFIG.getOrDefault("animalgarden_bullshark.min", 1);
        MAX = CONFIG.getOrDefault("animalgarden_bullshark.max", 1);
        BIOMES = CONFIG.getOrDefault("animalgarden_bullshark.biomes", BIOMES_DEFAULT);

        isAlwaysPersistent = CONFIG.getOrDefault("animalgarden_bullshark.is_always_persistent", false);
        checkAreaSizeForMobsOfSameTypeWhenSpawning = CONFIG.getOrDefault("animalgarden_bullshark.check_area_size_for_mobs_of_same_type_when_spawning", 32);
        maxMobOfSameTypeAroundAreaWhenSpawning = CONFIG.getOrDefault("animalgarden_bullshark.max_mob_number_of_same_type_around_area_when_spawning", 1);
        increaseHungerWhenBiting = CONFIG.getOrDefault("animalgarden_bullshark.increase_hunger_when_biting", 60);

        // The count comes from the provider's list of entries, not from the reads above.
        System.out.println("All " + configs.getConfigsList().size() + " have been set properly");
    }
}
