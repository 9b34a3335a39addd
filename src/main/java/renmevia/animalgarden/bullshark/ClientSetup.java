/*
 * Client-side setup that binds the mod's mob entity type to its renderer and registers two model
 * layers, adult and baby, for that mob.
 */
package renmevia.animalgarden.bullshark;

import renmevia.animalgarden.bullshark.mob.ModMobModel;
import renmevia.animalgarden.bullshark.mob.ModMobRenderer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

public class ClientSetup implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        EntityRendererRegistry.register(Registrations.MOB.get(), ModMobRenderer::new);

        // The adult layer takes its mesh directly from createBodyLayer, and the baby registration
        // below builds a fresh mesh the same way before transforming it.
        EntityModelLayerRegistry.registerModelLayer(ModMobModel.LAYER_LOCATION, ModMobModel::createBodyLayer);
        // The baby layer is the adult mesh transformed by BABY_TRANSFORMER
        EntityModelLayerRegistry.registerModelLayer(ModMobModel.BABY_LAYER_LOCATION, () -> ModMobModel.createBodyLayer().apply(ModMobModel.BABY_TRANSFORMER));
    }
}
