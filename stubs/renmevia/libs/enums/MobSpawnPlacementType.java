// Stand-in for the maker's renmevia.libs MobSpawnPlacementType.
package renmevia.libs.enums;

import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;

public enum MobSpawnPlacementType {
	;

	// Refuses all when weight is 0 or less, refuses when max or more living mobs of the type stand within area blocks, else allows water.
	public static <T extends Mob> void registerWaterMobPlacement(SpawnPlacementRegisterEvent event, EntityType<T> type, int weight, int area, int max) {
		event.register(type, SpawnPlacements.Type.IN_WATER, Heightmap.Types.OCEAN_FLOOR, (t, level, reason, pos, random) -> weight > 0
				&& level.getLevel().getEntitiesOfClass(Mob.class, new AABB(pos).inflate(area)).stream().filter(mob -> mob.getType() == t && mob.isAlive()).count() < max
				&& level.getFluidState(pos).is(FluidTags.WATER), SpawnPlacementRegisterEvent.Operation.REPLACE);
	}
}
