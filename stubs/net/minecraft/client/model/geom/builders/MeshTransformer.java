// Stand-in for Minecraft's MeshTransformer.
package net.minecraft.client.model.geom.builders;

@FunctionalInterface
public interface MeshTransformer {
	MeshDefinition apply(MeshDefinition mesh);
	static MeshTransformer scaling(float factor) { return mesh -> mesh.transformed(pose -> pose.scaled(factor)); }
}
