// Stand-in for Minecraft's Level: one world for server and client, air where unset.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;

public class Level implements ServerLevelAccessor {
	public final RandomSource random = RandomSource.create();
	public final List<ParticleOptions> particles = new ArrayList<>();
	public final List<Sound> sounds = new ArrayList<>();
	private final boolean clientSide;
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final List<Entity> entities = new ArrayList<>();
	public Level(boolean clientSide) { this.clientSide = clientSide; }
	public boolean isClientSide() { return clientSide; }

	public Level getLevel() { return this; }

	/**
	 * Fixed at 63; Minecraft takes sea level from the dimension's generator settings.
	 */
	public int getSeaLevel() { return 63; }

	public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }

	public FluidState getFluidState(BlockPos pos) { return getBlockState(pos).getFluidState(); }
	public void setBlockAndUpdate(BlockPos pos, BlockState state) { blocks.put(pos, state); }
	public void addFreshEntity(Entity entity) { entities.add(entity); }

	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB area) {
		return entities.stream().filter(type::isInstance).map(type::cast).filter(e -> e.getBoundingBox().intersects(area)).toList();
	}

	public Player getNearestPlayer(Entity from) {
		return entities.stream().filter(e -> e instanceof Player && e.isAlive()).map(Player.class::cast)
				.min(Comparator.comparingDouble(from::distanceToSqr)).orElse(null);
	}

	/**
	 * Only records the particle; Minecraft shows particles on the client.
	 */
	public void addParticle(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
		particles.add(particle);
	}

	public void playSound(Entity from, SoundEvent sound, float volume) { sounds.add(new Sound(sound, volume)); }
	/**
	 * Calls the handler on this entity at once; Minecraft sends the event from server to clients.
	 */
	public void broadcastEntityEvent(Entity entity, byte id) { entity.handleEntityEvent(id); }

	public void tick() {
		for (Entity entity : List.copyOf(entities)) {
			if (!entity.isRemoved()) { entity.tick(); }
		}
		entities.removeIf(Entity::isRemoved);
	}

	public record Sound(SoundEvent event, float volume) {}
}
