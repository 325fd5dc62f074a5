// Stand-in for the game's key binding: the host queues presses.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.resources.Identifier;

public class KeyMapping {
    public final String name;
    public final int keyCode;
    public final Category category;
    private int queuedClicks;

    /**
     * Unlike the game's, this constructor adds the binding to no map of all bindings.
     */
    public KeyMapping(String name, InputConstants.Type type, int keyCode, Category category) {
        this.name = name;
        this.keyCode = keyCode;
        this.category = category;
    }

    public void press() {
        queuedClicks++;
    }

    public boolean consumeClick() {
        if (queuedClicks == 0) {
            return false;
        }
        queuedClicks--;
        return true;
    }

    public record Category(Identifier id) {
        public static Category register(Identifier id) {
            return new Category(id);
        }
    }
}
