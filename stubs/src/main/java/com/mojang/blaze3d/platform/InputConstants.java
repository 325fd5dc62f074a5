// Stand-in for the game's key codes: a letter's code is its ASCII code.
package com.mojang.blaze3d.platform;

public final class InputConstants {
    public static final int KEY_B = 'B', KEY_G = 'G', KEY_H = 'H', KEY_M = 'M', KEY_N = 'N', KEY_V = 'V';

    public enum Type { KEYSYM }
}
