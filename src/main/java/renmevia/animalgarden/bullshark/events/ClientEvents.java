/*
 * Client-only subscriber that supplies the mob's model layer definitions and binds its renderer to
 * the registered entity type during renderer setup.
 */
package renmevia.animalgarden.bullshark.events;

import renmevia.animalgarden.bullshark.ModSetup;
import renmevia.animalgarden.bullshark.Registrations;
import renmevia.animalgarden.bullshark.mob.ModMobModel;
import renmevia.animalgarden.bullshark.mob.ModMobRenderer;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

//Client Events
@Mod.EventBusSubscriber(modid = ModSetup.MODID, value = Dist.CLIENT)
public class ClientEvents {
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		event.registerLayerDefinition(ModMobModel.LAYER_LOCATION, ModMobModel::createBodyLayer);
		// The baby layer reuses the adult body layer with BABY_TRANSFORMER applied, so both layers
		// share one geometry definition and differ only by that transform.
		event.registerLayerDefinition(ModMobModel.BABY_LAYER_LOCATION, () -> ModMobModel.createBodyLayer().apply(ModMobModel.BABY_TRANSFORMER));
	}

	@SubscribeEvent
	public static void registerEntityRenderer(EntityRenderersEvent.RegisterRenderers event) {
		// MOB.get() resolves here because entity types are registered before renderers; the lambda
		// builds a new renderer from the context it is given.
		event.registerEntityRenderer(Registrations.MOB.get(), (m) -> {
			return new ModMobRenderer(m);
		});
	}
}
