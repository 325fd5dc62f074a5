/*
 * Drives the mod through typed lines and checks what each tick shows: overlay messages, cuboid
 * markers and HUD draw calls. The mod loads once for the whole class. Before every test, a join, a
 * look at nothing and a tick give the client a fresh level and player. The helper play keeps only
 * output lines whose first word fully matches a regex, so each test asserts just the kinds it
 * names.
 */
package com.evtalix.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import standin.Game;

/** Plays the mod in the stand-in game from typed lines; each test begins in a new world. */
class EvtaLixClientTest {
    /**
     * Every test shares this one instance, so bindings registered at load stay, and each join
     * replaces the level and player on it.
     */
    private static final Minecraft client = Minecraft.getInstance();

    @BeforeAll
    static void loadMod() throws Exception {
        Game.loadMod();
    }

    @BeforeEach
    void newWorld() {
        // An empty regex matches no non-empty first word, so this setup returns nothing.
        play("", "join", "look none", "tick");
    }

    /** Answers the lines shown whose first word matches kinds. */
    private static List<String> play(String kinds, String... lines) {
        List<String> shown = new ArrayList<>();
        for (String line : lines) {
            // The first word of "overlay: Ghost added: 6 5 5" is "overlay:", which the pattern
            // "overlay:|cuboid" matches whole.
            Game.play(client, line).stream().filter(out -> out.split(" ")[0].matches(kinds)).forEach(shown::add);
        }
        return shown;
    }

    @Test
    void loadRegistersNamedBindingsAndHudLayerBeforeChat() {
        var lang = Game.readJson("assets/evtalix/lang/en_us.json");
        assertTrue(lang.has("key.category.evtalix.controls"));
        assertEquals(List.of("V set_point_a", "B set_point_b", "G toggle_ghost", "M clear_ghosts",
                "N clear_measurement", "H toggle_hud"), client.keyMappings.stream()
                .filter(key -> lang.has(key.name) && key.category.id().toString().equals("evtalix:controls"))
                .map(key -> (char) key.keyCode + " " + key.name.replace("key.evtalix.", "")).toList());
        // The mod's layer is attached before chat, so it is drawn first.
        assertEquals("[evtalix:hud, minecraft:chat]",
                HudElementRegistry.LAYERS.stream().map(layer -> layer.id()).toList().toString());
    }

    @Test
    void pointsLandBesideTheTargetedFace() {
        // A point is the block beside the hit face: 0 -1 0 stepped up gives 0 0 0, and 3 4 1
        // stepped north gives 3 4 0. Two misses in one tick show one message, because the overlay
        // keeps only the last.
        assertEquals(List.of("overlay: Point A set: 0 0 0", "overlay: Point B set: 3 4 0",
                "overlay: No block targeted"), play("overlay:", "look 0 -1 0 up", "press v", "tick",
                        "look 3 4 1 north", "press b", "tick", "look none", "press v", "press b", "tick"));
    }

    @Test
    void ghostTakesTheHeldBlocksColourAndGoesWhateverIsHeld() {
        // Facing 5 5 5 east puts the ghost at 6 5 5. The first press fails because the starting
        // hand holds a plain item, and a block with no map colour gets ff4eb7ff.
        assertEquals(List.of("overlay: Hold a block to add a ghost", "overlay: Ghost added: 6 5 5",
                "cuboid 6 5 5 stroke ff4eb7ff fill 664eb7ff on top", "overlay: Ghost removed: 6 5 5",
                "overlay: No block targeted"),
                play("overlay:|cuboid", "look 5 5 5 east", "press g", "tick", "hold block none", "press g", "tick",
                        "hold item", "press g", "tick", "look none", "press g", "tick"));
    }

    @Test
    void clearingSpeaksOnlyWhenThereIsSomethingToClear() {
        // The first tick shows nothing to clear; once the ghost is cleared, only point A at 0 1 0
        // is drawn.
        assertEquals(List.of("overlay: Ghosts cleared", "cuboid 0 1 0 stroke ff2fc7ff fill 662fc7ff on top",
                "overlay: Measurement cleared"),
                play("overlay:|cuboid", "press m", "press n", "tick", "look 0 0 0 up", "hold block 123456",
                        "press g", "press v", "press m", "tick", "press n", "tick", "press m", "press n", "tick"));
    }

    @Test
    void hiddenHudDrawsNothing() {
        assertEquals(List.of("overlay: Point A set: 0 1 0", "outline 8 8 126 46 aa4eb7ff", "overlay: HUD hidden",
                "overlay: HUD shown", "outline 8 8 126 46 aa4eb7ff"),
                play("overlay:|outline", "look 0 0 0 up", "press v", "tick", "press h", "tick", "press h", "tick"));
    }

    @Test
    void hudPanelShowsTheMeasurementOnlyWhileSomethingIsSet() {
        // Point B lands at 3 4 0 beside the top face of 3 3 0, so the deltas 3/4/0 give a distance
        // of sqrt(9 + 16) = 5.00.
        play("", "look 0 -1 0 up", "press v", "tick", "look 3 3 0 up", "press b");
        assertEquals(List.of(
                "fill 8 8 182 81 9909141b",
                "outline 8 8 174 73 aa4eb7ff",
                "text 14 13 ffe8f4ff Ghost Block Measure",
                "text 14 22 ffb6c2cc A 0 0 0",
                "text 14 31 ffb6c2cc B 3 4 0",
                "text 14 40 ffb6c2cc Delta X/Y/Z: 3 / 4 / 0",
                "text 14 49 ffb6c2cc Distance: 5.00 blocks",
                "text 14 58 ffb6c2cc Building distance: 7 blocks",
                "text 14 67 ffb6c2cc Ghosts: 0"), play("fill|outline|text", "tick"));
        assertEquals(List.of(), play("fill|outline|text", "press n", "tick"));
    }

    @Test
    void markersAreGhostsInOrderAddedThenPoints() {
        // The first tick's two cuboids are cut off; the second tick lists the red and blue ghosts,
        // then point A, then point B.
        assertEquals(List.of(
                "cuboid 0 1 0 stroke ffff0000 fill 66ff0000 on top",
                "cuboid 0 -1 0 stroke ff0000ff fill 660000ff on top",
                "cuboid 0 -1 0 stroke ff2fc7ff fill 662fc7ff on top",
                "cuboid 0 1 0 stroke ffffb238 fill 66ffb238 on top"),
                play("cuboid", "look 0 0 0 up", "press b", "hold block ff0000", "press g", "tick",
                        "look 0 0 0 down", "press v", "hold block 0000ff", "press g", "tick").subList(2, 6));
        client.tickGizmos.forEach(cuboid -> assertEquals(2.0F, cuboid.style.strokeWidth()));
    }

    @Test
    void newWorldAndLeavingDropPointsAndGhosts() {
        String[] mark = {"look 0 0 0 up", "hold block 123456", "press v", "press g", "tick"};
        play("", mark);
        assertEquals(List.of(), play("cuboid|fill", "join", "tick"));
        play("", mark);
        ClientLevel level = client.level;
        play("", "leave", "tick");
        // Putting the old level back before the next tick checks that leaving, and not the missing
        // level, stopped the drawing.
        client.level = level;
        assertEquals(List.of(), play("cuboid|fill", "tick"));
    }

    @Test
    void twoPressesOfGhostInOneTickCancelOut() {
        // Both queued presses land in one tick, so the ghost is added and then removed, and only
        // the last message shows.
        assertEquals(List.of("overlay: Ghost removed: 0 1 0"),
                play("overlay:|cuboid", "look 0 0 0 up", "hold block 123456", "press g", "press g", "tick"));
    }
}
