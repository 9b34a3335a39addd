// Stand-in for Forge's DeferredRegister.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.bus.BusGroup;

public class DeferredRegister<T> {
	private final String modid;
	private final Map<RegistryObject<?>, Supplier<?>> entries = new LinkedHashMap<>();
	private DeferredRegister(String modid) { this.modid = modid; }
	/**
	 * The registry argument is ignored; Forge binds entries into that registry.
	 */
	public static <B> DeferredRegister<B> create(String registry, String modid) { return new DeferredRegister<>(modid); }

	public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
		RegistryObject<I> entry = new RegistryObject<>(ResourceLocation.tryBuild(modid, name));
		entries.put(entry, supplier);
		return entry;
	}

	public void register(BusGroup bus) { bus.addRegistration(() -> entries.forEach(RegistryObject::bind)); }
}
