// Stand-in for the game's HUD drawing: records each draw call as text.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public final class GuiGraphicsExtractor {
    public final List<String> drawn = new ArrayList<>();

    public void fill(int x1, int y1, int x2, int y2, int argb) {
        drawn.add(String.format("fill %d %d %d %d %08x", x1, y1, x2, y2, argb));
    }

    public void outline(int x, int y, int width, int height, int argb) {
        drawn.add(String.format("outline %d %d %d %d %08x", x, y, width, height, argb));
    }

    /**
     * Ignores the font and the shadow flag, which the game uses to draw.
     */
    public void text(Font font, String text, int x, int y, int argb, boolean shadow) {
        drawn.add(String.format("text %d %d %08x %s", x, y, argb, text));
    }
}
