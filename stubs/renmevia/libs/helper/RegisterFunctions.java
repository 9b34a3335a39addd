// Stand-in for the maker's renmevia.libs RegisterFunctions.
package renmevia.libs.helper;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.registries.*;

public class RegisterFunctions {
	public static TagKey<DamageType> createDamageTypeTag(String modid, String name) {
		return new TagKey<>("damage_type", ResourceLocation.tryBuild(modid, name));
	}

	public static TagKey<Biome> createBiomeTag(String modid, String name) {
		return new TagKey<>("worldgen/biome", ResourceLocation.tryBuild(modid, name));
	}

	public static <T extends Mob> RegistryObject<EntityType<T>> registerMob(DeferredRegister<EntityType<?>> register, String modid, String name,
			EntityType.EntityFactory<T> factory, MobCategory category, float width, float height) {
		return register.register(name, () -> new EntityType<>(factory, category, width, height));
	}

	public static RegistryObject<Item> registerSpawnEgg(DeferredRegister<Item> register, String modid, String name,
			RegistryObject<? extends EntityType<? extends Mob>> type, int backgroundColor, int highlightColor) {
		return register.register(name, () -> new SpawnEggItem(type.get(), backgroundColor, highlightColor));
	}
}
