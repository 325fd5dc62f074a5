// Stand-in for a loaded world.
package net.minecraft.client.multiplayer;

public final class ClientLevel { }
