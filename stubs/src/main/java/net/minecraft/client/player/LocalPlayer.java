// Stand-in for the player: held item and overlay message.
package net.minecraft.client.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class LocalPlayer {
    public ItemStack mainHand = new ItemStack(new Item() { });
    public Component overlayMessage;

    public ItemStack getMainHandItem() {
        return mainHand;
    }

    /**
     * Only records the message; the game displays it on screen.
     */
    public void sendOverlayMessage(Component message) {
        overlayMessage = message;
    }
}
