// Stand-in for Minecraft's PartDefinition.
package net.minecraft.client.model.geom.builders;

import java.util.*;

import net.minecraft.client.model.geom.*;

public class PartDefinition {
	final PartPose pose;
	final Map<String, PartDefinition> children;

	PartDefinition(PartPose pose, Map<String, PartDefinition> children) {
		this.pose = pose;
		this.children = children;
	}

	/**
	 * The cube list is ignored, unlike Minecraft, which keeps the cubes on the child and bakes
	 * them.
	 */
	public PartDefinition addOrReplaceChild(String name, CubeListBuilder cubes, PartPose pose) {
		PartDefinition child = new PartDefinition(pose, new LinkedHashMap<>());
		children.put(name, child);
		return child;
	}

	ModelPart bake() {
		Map<String, ModelPart> baked = new LinkedHashMap<>();
		children.forEach((name, child) -> baked.put(name, child.bake()));
		return new ModelPart(baked, pose);
	}
}
