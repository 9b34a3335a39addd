// Stand-in for Forge's RegistryObject.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public final class RegistryObject<T> implements Supplier<T> {
	private final ResourceLocation id;
	private T value;

	RegistryObject(ResourceLocation id) { this.id = id; }

	public T get() {
		// Throws IllegalStateException; Forge throws NullPointerException with this message.
		if (value == null) { throw new IllegalStateException("Registry Object not present: " + id); }
		return value;
	}

	public ResourceLocation getId() { return id; }

	@SuppressWarnings("unchecked")
	void bind(Supplier<?> supplier) {
		if (value == null) { value = (T) supplier.get(); }
	}
}
