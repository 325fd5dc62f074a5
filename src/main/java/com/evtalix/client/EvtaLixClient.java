/*
 * Wires the mod into the Fabric client: six key mappings are registered under one category, and at
 * the end of every client tick the shared state is reset on a world change, each queued key press
 * is passed to it, and then the per-tick gizmos are emitted. The HUD panel is a separate element
 * that reads the same state when the HUD is drawn.
 */
package com.evtalix.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.minecraft.client.KeyMapping;
import net.minecraft.resources.Identifier;

public class EvtaLixClient implements ClientModInitializer {
    public static final String MOD_ID = "evtalix";

    static final KeyMapping.Category CATEGORY = KeyMapping.Category.register(id("controls"));

    private final GhostMeasureState state = new GhostMeasureState();
    /**
     * Built around the same state instance, so edits made by this tick's key handlers are drawn in
     * the same tick.
     */
    private final GhostMeasureRenderer renderer = new GhostMeasureRenderer(state);

    private KeyMapping setPointA;
    private KeyMapping setPointB;
    private KeyMapping toggleGhost;
    private KeyMapping clearGhosts;
    private KeyMapping clearMeasurement;
    private KeyMapping toggleHud;

    @Override
    public void onInitializeClient() {
        registerKeyMappings();

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Runs before any key handling, so points and ghosts from a previous world are dropped
            // before a press in the new world can set them; a null level also counts as a change.
            state.clearIfLevelChanged(client.level);

            // consumeClick returns true once per queued press, so each while loop handles every
            // press made since the last tick, not just one.
            while (setPointA.consumeClick()) {
                state.setPoint(client, true);
            }
            while (setPointB.consumeClick()) {
                state.setPoint(client, false);
            }
            while (toggleGhost.consumeClick()) {
                state.toggleGhost(client);
            }
            while (clearGhosts.consumeClick()) {
                state.clearGhosts(client);
            }
            while (clearMeasurement.consumeClick()) {
                state.clearMeasurement(client);
            }
            while (toggleHud.consumeClick()) {
                state.toggleHud(client);
            }

            renderer.renderTickGizmos(client);
        });

        // The panel is drawn just before the vanilla chat layer.
        HudElementRegistry.attachElementBefore(VanillaHudElements.CHAT, id("hud"), state::renderHud);
    }

    static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }

    private void registerKeyMappings() {
        setPointA = register("set_point_a", InputConstants.KEY_V);
        setPointB = register("set_point_b", InputConstants.KEY_B);
        toggleGhost = register("toggle_ghost", InputConstants.KEY_G);
        clearGhosts = register("clear_ghosts", InputConstants.KEY_M);
        clearMeasurement = register("clear_measurement", InputConstants.KEY_N);
        toggleHud = register("toggle_hud", InputConstants.KEY_H);
    }

    /**
     * The translation key is the prefix plus the name, e.g. "key.evtalix.set_point_a".
     */
    private static KeyMapping register(String name, int keyCode) {
        return KeyMappingHelper.registerKeyMapping(new KeyMapping(
                "key.evtalix." + name,
                InputConstants.Type.KEYSYM,
                keyCode,
                CATEGORY
        ));
    }
}
