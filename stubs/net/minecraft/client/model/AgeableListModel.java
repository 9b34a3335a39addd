// Stand-in for Minecraft's AgeableListModel.
package net.minecraft.client.model;

import java.util.*;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

public abstract class AgeableListModel<E extends Entity> {
	public abstract void setupAnim(E entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch);

	protected abstract Iterable<ModelPart> headParts();

	protected abstract Iterable<ModelPart> bodyParts();

	// Nothing is drawn here: the parts that would be are handed back.
	public List<ModelPart> renderToBuffer() {
		List<ModelPart> parts = new ArrayList<>();
		headParts().forEach(parts::add);
		bodyParts().forEach(parts::add);
		return parts;
	}
}
