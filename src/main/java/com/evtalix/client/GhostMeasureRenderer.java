/*
 * Draws the ghost blocks and both measurement points as always-on-top outlined cuboids, rebuilt
 * each client tick from the shared state.
 */
package com.evtalix.client;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.gizmos.GizmoStyle;
import net.minecraft.gizmos.Gizmos;

final class GhostMeasureRenderer {
    /**
     * ARGB values: strokes are fully opaque, and each fill reuses its stroke's RGB with alpha
     * 0x66, about 40% opacity.
     */
    private static final int POINT_A_STROKE = 0xff2fc7ff;
    private static final int POINT_A_FILL = 0x662fc7ff;
    private static final int POINT_B_STROKE = 0xffffb238;
    private static final int POINT_B_FILL = 0x66ffb238;

    private final GhostMeasureState state;

    GhostMeasureRenderer(GhostMeasureState state) {
        this.state = state;
    }

    void renderTickGizmos(Minecraft client) {
        if (client.level == null) {
            return;
        }

        // Cuboid calls inside this block go into the per-tick collection opened here, which is
        // closed when the block ends; nothing is emitted without a loaded level.
        try (Gizmos.TemporaryCollection ignored = client.collectPerTickGizmos()) {
            for (GhostMeasureState.GhostBlock ghost : state.ghosts().values()) {
                renderGhostBlock(ghost.pos(), ghost.strokeArgb(), ghost.fillArgb());
            }

            // Points are emitted after the ghosts, so a point on a ghost's block comes last.
            if (state.pointA() != null) {
                renderGhostBlock(state.pointA(), POINT_A_STROKE, POINT_A_FILL);
            }
            if (state.pointB() != null) {
                renderGhostBlock(state.pointB(), POINT_B_STROKE, POINT_B_FILL);
            }
        }
    }

    private static void renderGhostBlock(BlockPos pos, int strokeArgb, int fillArgb) {
        Gizmos.cuboid(pos, GizmoStyle.strokeAndFill(strokeArgb, 2.0F, fillArgb)).setAlwaysOnTop();
    }
}
