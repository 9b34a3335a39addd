// Stand-in for Minecraft's MeshDefinition.
package net.minecraft.client.model.geom.builders;

import java.util.LinkedHashMap;
import java.util.function.UnaryOperator;

import net.minecraft.client.model.geom.PartPose;

public class MeshDefinition {
	private final PartDefinition root;
	public MeshDefinition() { this(new PartDefinition(PartPose.ZERO, new LinkedHashMap<>())); }
	private MeshDefinition(PartDefinition root) { this.root = root; }
	public PartDefinition getRoot() { return root; }

	public MeshDefinition transformed(UnaryOperator<PartPose> transformer) {
		return new MeshDefinition(new PartDefinition(transformer.apply(root.pose), root.children));
	}
}
