// Stand-in for Minecraft's MobRenderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.AgeableListModel;
import net.minecraft.world.entity.Mob;

public abstract class MobRenderer<T extends Mob, M extends AgeableListModel<T>> extends EntityRenderer<T> {
	protected final M model;
	/**
	 * The shadow radius is dropped, whereas Minecraft's renderer keeps it as the shadow size.
	 */
	protected MobRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) { this.model = model; }
	public M getModel() { return model; }

	public void render(T entity, float partialTick) {
		model.setupAnim(entity, entity.walkPosition, entity.walkSpeed, entity.tickCount + partialTick, entity.yHeadRot - entity.yBodyRot, entity.getXRot());
		model.renderToBuffer();
		getTextureLocation(entity);
	}
}
