// Stand-in for the game's font: characters 6 px wide, lines 9 px high.
package net.minecraft.client.gui;

public final class Font {
    public final int lineHeight = 9;

    public int width(String text) {
        return text.length() * 6;
    }
}
