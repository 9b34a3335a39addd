// Stand-in for Forge's mod loader: finds the mod by META-INF/mods.toml, builds it and posts its events.
package net.minecraftforge.fml;

import java.io.File;
import java.lang.reflect.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;

import net.minecraft.client.renderer.entity.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.*;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.*;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class ModLoader {
	public final BusGroup modBus = new BusGroup();
	public final SpawnPlacementRegisterEvent spawnPlacements = new SpawnPlacementRegisterEvent();
	public final Map<ResourceLocation, List<Item>> creativeTabs = new HashMap<>();
	public final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
	public EntityRendererProvider.Context context;
	private final List<Class<?>> classes = new ArrayList<>();
	private final String modId;

	public ModLoader() throws Exception {
		// Reads modId by text match on the first line starting with modId; Forge parses the TOML.
		Path modsToml = Path.of(ModLoader.class.getClassLoader().getResource("META-INF/mods.toml").toURI());
		modId = Files.readAllLines(modsToml).stream().filter(line -> line.startsWith("modId")).findFirst().orElseThrow().replaceAll(".*\"(.*)\".*", "$1");
		Path root = modsToml.getParent().getParent();
		try (Stream<Path> files = Files.walk(root)) {
			for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
				String name = root.relativize(file).toString().replace(File.separatorChar, '.');
				classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, ModLoader.class.getClassLoader()));
			}
		}
	}

	// Everything the game does to a mod before the world runs, on a client that is also its own server.
	public static ModLoader load() throws Exception {
		ModLoader loader = new ModLoader();
		loader.construct();
		loader.register();
		loader.postCommonEvents();
		loader.postClientEvents();
		return loader;
	}

	public void construct() throws ReflectiveOperationException {
		for (Class<?> type : classes) {
			Mod mod = type.getAnnotation(Mod.class);
			if (mod != null && mod.value().equals(modId)) {
				type.getConstructor(FMLJavaModLoadingContext.class).newInstance(new FMLJavaModLoadingContext(modBus));
			}
		}
	}

	public void register() { modBus.fireRegistration(); }

	public void postCommonEvents() throws ReflectiveOperationException {
		post(new EntityAttributeCreationEvent());
		post(spawnPlacements);
		for (ResourceLocation tab : CreativeModeTabs.TABS) {
			BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(tab);
			post(event);
			creativeTabs.put(tab, event.getEntries());
		}
	}

	public void postClientEvents() throws ReflectiveOperationException {
		EntityRenderersEvent.RegisterLayerDefinitions layers = new EntityRenderersEvent.RegisterLayerDefinitions();
		post(layers);
		EntityRenderersEvent.RegisterRenderers renderersEvent = new EntityRenderersEvent.RegisterRenderers();
		post(renderersEvent);
		context = new EntityRendererProvider.Context(layers.definitions);
		// Builds every renderer once, right after loading; Minecraft builds renderers when
		// resources reload.
		renderersEvent.providers.forEach((type, provider) -> renderers.put(type, provider.create(context)));
	}

	// Hands the event to each static @SubscribeEvent method of the mod's subscribers whose parameter takes it.
	private void post(Object event) throws ReflectiveOperationException {
		for (Class<?> type : classes) {
			Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
			// The Dist list is not read, so subscribers limited to the dedicated server still get
			// events; Forge on a client would skip them.
			if (subscriber == null || !subscriber.modid().equals(modId)) { continue; }
			for (Method method : type.getMethods()) {
				if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) && method.getParameterTypes()[0].isInstance(event)) {
					method.invoke(null, event);
				}
			}
		}
	}
}
