// Stand-in for Fabric API's client command source (not the real API).
package net.fabricmc.fabric.api.client.command.v2;

public interface FabricClientCommandSource {
}
