/*
 * Drives sharks through the ticking world of ExampleHost to check their movement, stranding,
 * hunting, feeding, saving, despawning and client-side rendering. The mod is loaded once for the
 * class, while each test gets its own world from the level field, and some tests replace it with a
 * client world. shark spawns a shark at a block and fills its hunger, so that HuntGoal stays off
 * until a test lowers it. tick advances the world one tick at a time.
 */
package renmevia.animalgarden.bullshark;

import static org.junit.jupiter.api.Assertions.*;

import renmevia.animalgarden.bullshark.config.ModConfigs;
import renmevia.animalgarden.bullshark.mob.*;
import renmevia.animalgarden.bullshark.mob.controls.ModSmoothSwimmingMoveControl;
import renmevia.animalgarden.bullshark.mob.goals.ModGoToWaterGoal;

import host.ExampleHost;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.*;

// Sharks of the registered type in the example host's world, which the server side ticks; the client tests use a client one.
class SharkTest {
	static ModLoader loader;
	/**
	 * JUnit makes a new instance for each test method by default, so every test starts with a
	 * fresh world.
	 */
	Level level = ExampleHost.buildWorld(false);

	@BeforeAll
	static void load() throws Exception {
		loader = ModLoader.load();
	}

	ModMob shark(int x, int y, int z) {
		ModMob shark = Registrations.MOB.get().spawn(level, new BlockPos(x, y, z));
		// A full hunger is at or above half of maxHunger, so the shark is not hungry and does not
		// hunt.
		shark.hunger = shark.maxHunger;
		return shark;
	}

	void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			level.tick();
		}
	}

	@Test
	void sharkSwimsAboutInWaterAndSteersOnlyToWater() {
		ModMob shark = shark(0, 55, 0);
		tick(100);
		assertInstanceOf(ModSmoothSwimmingMoveControl.class, shark.getMoveControl());
		assertTrue(shark.isInWater());
		// A spawned shark starts at the block centre, 0.5; a summed x and z distance of more than
		// 1 from there shows that it swam.
		assertTrue(Math.abs(shark.getX() - 0.5) + Math.abs(shark.getZ() - 0.5) > 1.0, "it moved");
		assertTrue(level.sounds.contains(new Level.Sound(SoundEvents.TURTLE_SWIM, 0.6F)));
		// A point just past the beach edge is refused, while one in the sea is accepted.
		assertFalse(shark.getNavigation().moveTo(ExampleHost.BEACH_X + 2.5, 63, 0.5, 1.0));
		assertTrue(shark.getNavigation().moveTo(-5.5, 55, 0.5, 1.0));
	}

	@Test
	void strandedSharkWalksToWaterAndNeverRunsOutOfAir() {
		ModMob shark = shark(ExampleHost.BEACH_X + 2, 63, 0);
		// x 100 lies outside the built area, so a sand block is placed under the dry shark, which
		// keeps it out of water for the whole test.
		level.setBlockAndUpdate(new BlockPos(100, 62, 0), Blocks.SAND.defaultBlockState());
		ModMob dry = shark(100, 63, 0);
		tick(1);
		// One tick in, the beached shark runs the go-to-water goal instead of using the swimming
		// move control.
		assertInstanceOf(ModGoToWaterGoal.class, shark.getGoalSelector().getRunningGoal());
		assertFalse(shark.getMoveControl() instanceof ModSmoothSwimmingMoveControl);
		tick(399);
		assertTrue(shark.isInWater());
		// After 400 ticks on dry sand, the dry shark still has its full 60 health.
		assertEquals(60.0F, dry.getHealth());
	}

	@Test
	void hurtSharkHuntsBitesAndEndsTheCharge() {
		ModMob shark = shark(0, 55, 0);
		Player player = EntityType.PLAYER.spawn(level, new BlockPos(-3, 55, 0));
		// Being hurt sets hunger to 0, and the player who hurt it becomes the prey ahead of any
		// nearer entity.
		shark.hurt(new DamageSource(player), 1.0F);
		assertEquals(0, shark.hunger);
		tick(1);
		assertTrue(shark.startCharge.isStarted());
		assertSame(player, shark.getTarget());
		// Ticks for up to 300 ticks until the first bite lands.
		for (int i = 0; i < 300 && player.getHealth() == 20.0F; i++) {
			tick(1);
		}
		// The attack damage is 10, so the player goes from 20 health to 10.
		assertEquals(10.0F, player.getHealth());
		assertTrue(shark.bite.isStarted());
		assertTrue(shark.hunger > 1100 && shark.attackCooldown > 50);
		// Setting hunger to 5000 is assumed to make the shark no longer hungry, so on the next
		// tick the goal stops: it broadcasts event 6, and the target is cleared.
		shark.hunger = 5000;
		tick(1);
		assertTrue(shark.endCharge.isStarted());
		assertNull(shark.getTarget());
		ModMob fed = shark(0, 55, 5);
		fed.hunger = 5500;
		// Event 5 raises hunger, but never past maxHunger.
		level.broadcastEntityEvent(fed, (byte) 5);
		assertEquals(fed.maxHunger, fed.hunger);
	}

	@Test
	void meatIsEatenAndHealsOtherItemsAreNot() {
		ModMob shark = shark(0, 55, 0);
		Player player = EntityType.PLAYER.create(level);
		shark.setHealth(30.0F);
		shark.hunger = 100;
		// An item with no tag is not meat, so feeding it changes nothing and uses up nothing.
		ItemStack stick = new ItemStack(new Item(null), 1);
		player.setItemInHand(InteractionHand.MAIN_HAND, stick);
		shark.mobInteract(player, InteractionHand.MAIN_HAND);
		assertEquals(1, stick.getCount());
		assertEquals(30.0F, shark.getHealth());
		assertEquals(100, shark.hunger);

		ItemStack meat = new ItemStack(new Item(ItemTags.MEAT), 2);
		player.setItemInHand(InteractionHand.MAIN_HAND, meat);
		shark.mobInteract(player, InteractionHand.MAIN_HAND);
		assertEquals(1, meat.getCount());
		assertEquals(50.0F, shark.getHealth());
		// One piece of meat heals 30 to 50 and raises hunger from 100 to 1300, using up 1 of the 2
		// items and starting the bite.
		assertEquals(1300, shark.hunger);
		assertTrue(shark.bite.isStarted());
		shark.hunger = 5500;
		// Feeding at 5500 is capped at maxHunger, the same as a bite.
		shark.mobInteract(player, InteractionHand.MAIN_HAND);
		assertEquals(shark.maxHunger, shark.hunger);
	}

	@Test
	void hungerIsSavedAndOnlyNamedOrConfiguredSharksStayFarAway() {
		ModMob shark = shark(0, 55, 0);
		shark.hunger = 4321;
		CompoundTag tag = new CompoundTag();
		shark.addAdditionalSaveData(tag);
		ModMob loaded = shark(0, 55, 0);
		loaded.readAdditionalSaveData(tag);
		assertEquals(4321, loaded.hunger);
		// An empty tag leaves the hunger as it was instead of resetting it.
		loaded.readAdditionalSaveData(new CompoundTag());
		assertEquals(4321, loaded.hunger);

		EntityType.PLAYER.spawn(level, new BlockPos(0, 55, 0));
		// x 200 is far from the player at the origin, so a shark there is despawned on the next
		// tick unless it is named.
		ModMob named = shark(200, 55, 0);
		named.setCustomName("Bruce");
		ModMob unnamed = shark(200, 55, 0);
		tick(1);
		assertTrue(unnamed.isRemoved());
		assertFalse(named.isRemoved());
		// isAlwaysPersistent is static, so it is set back afterwards, to keep it from carrying
		// into other tests.
		ModConfigs.isAlwaysPersistent = true;
		ModMob kept = shark(200, 55, 0);
		tick(1);
		assertFalse(kept.isRemoved());
		ModConfigs.isAlwaysPersistent = false;
	}

	@Test
	void rendererBakesTheModelAndNamesAnExistingTexture() {
		ModMobRenderer renderer = (ModMobRenderer) loader.renderers.get(Registrations.MOB.get());
		assertNotNull(renderer.getModel().getAnyDescendantWithName("mouth").orElse(null));
		var texture = renderer.getTextureLocation(shark(0, 55, 0));
		assertNotNull(getClass().getResource("/assets/" + texture.namespace() + "/" + texture.path()));
		// The baby layer bakes at half scale, and the model still builds from it.
		ModelPart baby = loader.context.bakeLayer(ModMobModel.BABY_LAYER_LOCATION);
		assertEquals(0.5F, baby.xScale);
		assertNotNull(new ModMobModel<>(baby));
	}

	@Test
	void entityEventsStartTheAnimationsThatTheModelPlays() {
		// A client-side world is needed here, because this test checks the animations that the
		// entity events start.
		level = ExampleHost.buildWorld(true);
		ModMob shark = shark(0, 55, 0);
		ModMobRenderer renderer = (ModMobRenderer) loader.renderers.get(Registrations.MOB.get());
		ModelPart mouth = renderer.getModel().getAnyDescendantWithName("mouth").get();
		shark.setXRot(45.0F);
		renderer.render(shark, 0.0F);
		float rest = mouth.xRot;
		// 0.1745 rad is about 10 degrees, the rest pose of the mouth.
		assertEquals(0.1745F, rest);
		assertEquals(0.1F, renderer.getModel().getAnyDescendantWithName("rootz").get().xRot, 1.0E-6F);

		level.broadcastEntityEvent(shark, (byte) 4);
		assertTrue(shark.startCharge.isStarted());
		level.broadcastEntityEvent(shark, (byte) 5);
		assertTrue(shark.bite.isStarted());
		// Starting the bite stops the charge's hold pose.
		assertFalse(shark.startCharge.isStarted());
		tick(5);
		renderer.render(shark, 0.0F);
		assertNotEquals(rest, mouth.xRot);
		// 5 + 26 = 31 ticks is past the 1.5 s bite, which is 30 ticks at 20 ticks a second; after
		// it, endCharge has started.
		tick(26);
		assertFalse(shark.bite.isStarted());
		assertTrue(shark.endCharge.isStarted());

		level.broadcastEntityEvent(shark, (byte) 4);
		// Event 6 stops startCharge and starts endCharge.
		level.broadcastEntityEvent(shark, (byte) 6);
		assertFalse(shark.startCharge.isStarted());
		assertTrue(shark.endCharge.isStarted());
	}

	@Test
	void fastSharkInWaterGivesOffParticlesOnTheClient() {
		level = ExampleHost.buildWorld(true);
		ModMob shark = shark(0, 55, 0);
		// A speed of 0.5 along x is fast enough for the client to give off dolphin particles.
		shark.setDeltaMovement(new Vec3(0.5, 0.0, 0.0));
		tick(1);
		assertTrue(level.particles.contains(ParticleTypes.DOLPHIN));
	}
}
