/*
 * Holds the mod's client-side data: an ordered map of ghost blocks keyed by position, the optional
 * measurement points A and B, and the HUD visibility flag. Key handlers change it and report
 * through overlay messages, the renderer reads ghosts and points each tick, and renderHud reads
 * them when the HUD is drawn. Ghosts and points are reset whenever the client's level object
 * changes. Points and ghosts target the space next to the face being looked at, not the block
 * itself.
 */
package com.evtalix.client;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

final class GhostMeasureState {
    private static final int TEXT_COLOR = 0xffe8f4ff;
    private static final int MUTED_COLOR = 0xffb6c2cc;
    private static final int PANEL_COLOR = 0x9909141b;
    private static final int PANEL_BORDER = 0xaa4eb7ff;

    /**
     * Insertion order is kept, so ghosts are drawn in the order they were added.
     */
    private final Map<BlockPos, GhostBlock> ghosts = new LinkedHashMap<>();

    private ClientLevel activeLevel;
    private BlockPos pointA;
    private BlockPos pointB;
    private boolean hudVisible = true;

    void clearIfLevelChanged(ClientLevel level) {
        // Compared by reference, so joining another world or leaving to a null level clears
        // everything.
        if (activeLevel != level) {
            activeLevel = level;
            ghosts.clear();
            pointA = null;
            pointB = null;
        }
    }

    void setPoint(Minecraft client, boolean firstPoint) {
        // Uses the placement position: a hit on the top face of a block at y 64 gives a point at y
        // 65.
        BlockPos pos = targetedPlacement(client);
        if (pos == null) {
            message(client, "No block targeted");
            return;
        }

        if (firstPoint) {
            pointA = pos;
            message(client, "Point A set: " + formatPos(pos));
        } else {
            pointB = pos;
            message(client, "Point B set: " + formatPos(pos));
        }
    }

    void toggleGhost(Minecraft client) {
        BlockPos pos = targetedPlacement(client);
        if (pos == null) {
            message(client, "No block targeted");
            return;
        }

        // An existing ghost is removed first, whatever the player holds, so the same key both adds
        // and removes.
        if (ghosts.remove(pos) != null) {
            message(client, "Ghost removed: " + formatPos(pos));
            return;
        }

        if (client.player == null || client.level == null) {
            return;
        }

        ItemStack stack = client.player.getMainHandItem();
        if (!(stack.getItem() instanceof BlockItem blockItem)) {
            message(client, "Hold a block to add a ghost");
            return;
        }

        // The ghost's colour is the map colour of the held block's default state at the target
        // position.
        MapColor color = blockItem.getBlock().defaultBlockState().getMapColor(client.level, pos);
        ghosts.put(pos.immutable(), GhostBlock.from(pos, color));
        message(client, "Ghost added: " + formatPos(pos));
    }

    void clearGhosts(Minecraft client) {
        if (ghosts.isEmpty()) {
            return;
        }

        ghosts.clear();
        message(client, "Ghosts cleared");
    }

    void clearMeasurement(Minecraft client) {
        if (pointA == null && pointB == null) {
            return;
        }

        pointA = null;
        pointB = null;
        message(client, "Measurement cleared");
    }

    void toggleHud(Minecraft client) {
        hudVisible = !hudVisible;
        message(client, "HUD " + (hudVisible ? "shown" : "hidden"));
    }

    void renderHud(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {
        Minecraft client = Minecraft.getInstance();
        // Skips drawing when hidden, with no world, or with neither ghosts nor points.
        if (!hudVisible || client.level == null || (ghosts.isEmpty() && pointA == null && pointB == null)) {
            return;
        }

        String[] lines = hudLines();
        int width = 0;
        for (String line : lines) {
            width = Math.max(width, client.font.width(line));
        }

        int x = 8;
        int y = 8;
        // Text sits 6 pixels in from the left and 5 below the top, giving 12 wide and 10 high of
        // padding; e.g. 4 lines at lineHeight 9 make a 46-pixel panel.
        int panelWidth = width + 12;
        int panelHeight = lines.length * client.font.lineHeight + 10;
        graphics.fill(x, y, x + panelWidth, y + panelHeight, PANEL_COLOR);
        graphics.outline(x, y, panelWidth, panelHeight, PANEL_BORDER);

        int textY = y + 5;
        for (int i = 0; i < lines.length; i++) {
            graphics.text(client.font, lines[i], x + 6, textY, i == 0 ? TEXT_COLOR : MUTED_COLOR, true);
            textY += client.font.lineHeight;
        }
    }

    Map<BlockPos, GhostBlock> ghosts() {
        return ghosts;
    }

    BlockPos pointA() {
        return pointA;
    }

    BlockPos pointB() {
        return pointB;
    }

    private String[] hudLines() {
        if (pointA != null && pointB != null) {
            // Deltas are B minus A, so the signs give the direction from A to B; squares are taken
            // in double so large offsets cannot overflow int. E.g. A 0 64 0 and B 3 60 4 give 3 /
            // -4 / 4, distance sqrt(41) = 6.40, and building distance 11.
            int dx = pointB.getX() - pointA.getX();
            int dy = pointB.getY() - pointA.getY();
            int dz = pointB.getZ() - pointA.getZ();
            double euclidean = Math.sqrt((double) dx * dx + (double) dy * dy + (double) dz * dz);
            int manhattan = Math.abs(dx) + Math.abs(dy) + Math.abs(dz);

            return new String[] {
                    "Ghost Block Measure",
                    "A " + formatPos(pointA),
                    "B " + formatPos(pointB),
                    "Delta X/Y/Z: " + dx + " / " + dy + " / " + dz,
                    "Distance: " + String.format("%.2f", euclidean) + " blocks",
                    "Building distance: " + manhattan + " blocks",
                    "Ghosts: " + ghosts.size()
            };
        }

        return new String[] {
                "Ghost Block Measure",
                "A " + (pointA == null ? "unset" : formatPos(pointA)),
                "B " + (pointB == null ? "unset" : formatPos(pointB)),
                "Ghosts: " + ghosts.size()
        };
    }

    private static BlockPos targetedBlock(Minecraft client) {
        if (!(client.hitResult instanceof BlockHitResult hit) || hit.getType() != HitResult.Type.BLOCK) {
            return null;
        }

        return hit.getBlockPos().immutable();
    }

    private static BlockPos targetedPlacement(Minecraft client) {
        // Returns null for a miss or an entity hit; otherwise it returns the neighbour of the hit
        // block on the struck face.
        if (!(client.hitResult instanceof BlockHitResult hit) || hit.getType() != HitResult.Type.BLOCK) {
            return null;
        }

        return hit.getBlockPos().relative(hit.getDirection()).immutable();
    }

    private static String formatPos(BlockPos pos) {
        return pos.getX() + " " + pos.getY() + " " + pos.getZ();
    }

    private static void message(Minecraft client, String text) {
        // Messages go to the overlay and are dropped when there is no player.
        if (client.player != null) {
            client.player.sendOverlayMessage(Component.literal(text));
        }
    }

    record GhostBlock(BlockPos pos, int strokeArgb, int fillArgb) {
        static GhostBlock from(BlockPos pos, MapColor color) {
            // MapColor.NONE falls back to the panel border's RGB; the alpha is ORed in, so col
            // 0x7f7f7f gives stroke 0xff7f7f7f and fill 0x667f7f7f.
            int rgb = color == MapColor.NONE ? 0x4eb7ff : color.col;
            return new GhostBlock(pos.immutable(), 0xff000000 | rgb, 0x66000000 | rgb);
        }
    }
}
