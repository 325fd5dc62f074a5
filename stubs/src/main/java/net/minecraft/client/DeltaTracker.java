// Stand-in for the game's frame timing, unread by the mod.
package net.minecraft.client;

public final class DeltaTracker { }
