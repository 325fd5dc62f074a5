// Stand-in for the game client: its world, player, target, font, key bindings and tick's shapes.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.gizmos.Gizmos;
import net.minecraft.world.phys.HitResult;

public final class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public ClientLevel level;
    public LocalPlayer player;
    public HitResult hitResult;
    public final Font font = new Font();
    /**
     * The game keeps bindings in its options, not on the client as here.
     */
    public final List<KeyMapping> keyMappings = new ArrayList<>();
    public List<Gizmos.Cuboid> tickGizmos = List.of();

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public Gizmos.TemporaryCollection collectPerTickGizmos() {
        tickGizmos = new ArrayList<>();
        return new Gizmos.TemporaryCollection(tickGizmos);
    }
}
