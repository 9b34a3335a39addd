/*
 * Draws each shark with a ModMobModel baked from the adult layer and the same fixed texture.
 */
package renmevia.animalgarden.bullshark.mob;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class ModMobRenderer extends MobRenderer<ModMob, ModMobModel<ModMob>> {
    public static final ResourceLocation DEFAULT = ResourceLocation.tryBuild("animalgarden_bullshark", "textures/entity/bullshark/default.png");

    public ModMobRenderer(EntityRendererProvider.Context context) {
        // The final argument is the shadow radius, set to zero here.
        super(context, new ModMobModel<>(context.bakeLayer(ModMobModel.LAYER_LOCATION)), 0f);
    }

    @Override
    public ResourceLocation getTextureLocation(ModMob entity) {
        // Returns the one texture for every shark, whatever its state or age.
        return DEFAULT;
    }
}
