package renmevia.animalgarden.bullshark;

import static org.junit.jupiter.api.Assertions.*;

import renmevia.animalgarden.bullshark.mob.*;

import host.ExampleHost;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.*;

class ClientTest {
	static ModLoader loader;
	final Level level = ExampleHost.buildWorld(true);
	final ModMob shark = Registrations.MOB.get().spawn(level, new BlockPos(0, 55, 0));

	@BeforeAll
	static void load() throws Exception {
		loader = ModLoader.load();
	}

	void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			level.tick();
		}
	}

	@Test
	void rendererBakesTheModelAndNamesAnExistingTexture() {
		ModMobRenderer renderer = (ModMobRenderer) loader.renderers.get(Registrations.MOB.get());
		assertNotNull(renderer.getModel().getAnyDescendantWithName("mouth").orElse(null));
		ResourceLocation texture = renderer.getTextureLocation(shark);
		assertNotNull(getClass().getResource("/assets/" + texture.namespace() + "/" + texture.path()));
		ModelPart baby = loader.context.bakeLayer(ModMobModel.BABY_LAYER_LOCATION);
		assertEquals(0.5F, baby.xScale);
		assertNotNull(new ModMobModel<>(baby));
	}

	@Test
	void entityEventsStartTheAnimationsThatTheModelPlays() {
		ModMobRenderer renderer = (ModMobRenderer) loader.renderers.get(Registrations.MOB.get());
		ModelPart mouth = renderer.getModel().getAnyDescendantWithName("mouth").get();
		shark.setXRot(45.0F);
		renderer.render(shark, 0.0F);
		float rest = mouth.xRot;
		assertEquals(0.1F, renderer.getModel().getAnyDescendantWithName("rootz").get().xRot, 1.0E-6F);

		level.broadcastEntityEvent(shark, (byte) 4);
		assertTrue(shark.startCharge.isStarted());
		level.broadcastEntityEvent(shark, (byte) 5);
		assertTrue(shark.bite.isStarted());
		assertFalse(shark.startCharge.isStarted());
		tick(5);
		renderer.render(shark, 0.0F);
		assertNotEquals(rest, mouth.xRot);
		tick(26);
		assertFalse(shark.bite.isStarted());
		assertTrue(shark.endCharge.isStarted());

		level.broadcastEntityEvent(shark, (byte) 4);
		level.broadcastEntityEvent(shark, (byte) 6);
		assertFalse(shark.startCharge.isStarted());
		assertTrue(shark.endCharge.isStarted());
	}

	@Test
	void fastSharkInWaterGivesOffParticles() {
		shark.setDeltaMovement(new Vec3(0.5, 0.0, 0.0));
		tick(1);
		assertTrue(level.particles.contains(ParticleTypes.DOLPHIN));
	}
}
