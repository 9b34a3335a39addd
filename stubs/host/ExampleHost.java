// The example host for the start, no part of the mod: loads it, spawns sharks with the egg in a small sea and on its beach
// and a player, ticks the world (the first argument, 400 by default) and prints what it sees every 50 ticks.
package host;

import java.util.List;

import renmevia.animalgarden.bullshark.mob.ModMob;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.ModLoader;

public class ExampleHost {
	// Sand at the sea floor and from the beach on, water between up to sea level: x from -20 to 5 is sea, 6 to 20 beach.
	public static final int SEA_FLOOR = 50;
	public static final int BEACH_X = 6;

	public static void main(String[] args) throws Exception {
		int ticks = args.length > 0 ? Integer.parseInt(args[0]) : 400;
		ModLoader loader = ModLoader.load();
		Level level = buildWorld(false);
		SpawnEggItem egg = (SpawnEggItem) loader.creativeTabs.get(CreativeModeTabs.SPAWN_EGGS).get(0);
		List<ModMob> sharks = List.of((ModMob) egg.getType().spawn(level, new BlockPos(0, 56, 0)),
				(ModMob) egg.getType().spawn(level, new BlockPos(BEACH_X + 2, level.getSeaLevel(), 0)));
		Player player = EntityType.PLAYER.spawn(level, new BlockPos(-6, 55, 4));
		for (int tick = 1; tick <= ticks; tick++) {
			level.tick();
			if (tick % 50 == 0) {
				StringBuilder line = new StringBuilder("tick " + tick + ":");
				for (ModMob shark : sharks) {
					Object goal = shark.getGoalSelector().getRunningGoal();
					line.append(String.format(" shark at (%.1f, %.1f, %.1f) %s, hunger %d, goal %s;", shark.getX(), shark.getY(), shark.getZ(),
							shark.isInWater() ? "in water" : "out of water", shark.hunger, goal == null ? "none" : goal.getClass().getSimpleName()));
				}
				System.out.println(line + " player health " + player.getHealth());
			}
		}
	}

	public static Level buildWorld(boolean clientSide) {
		Level level = new Level(clientSide);
		for (int x = -20; x <= 20; x++) {
			for (int z = -20; z <= 20; z++) {
				for (int y = SEA_FLOOR; y < level.getSeaLevel(); y++) {
					level.setBlockAndUpdate(new BlockPos(x, y, z), (y == SEA_FLOOR || x >= BEACH_X ? Blocks.SAND : Blocks.WATER).defaultBlockState());
				}
			}
		}
		return level;
	}
}
