// Stand-in for Fabric API's HUD registry: layers in drawing order.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.Identifier;

public final class HudElementRegistry {
    /**
     * Chat is its only vanilla layer; the game has many.
     */
    public static final List<Layer> LAYERS =
            new ArrayList<>(List.of(new Layer(VanillaHudElements.CHAT, (graphics, delta) -> { })));

    public record Layer(Identifier id, HudElement element) { }

    public static void attachElementBefore(Identifier beforeId, Identifier id, HudElement element) {
        LAYERS.add(LAYERS.stream().map(Layer::id).toList().indexOf(beforeId), new Layer(id, element));
    }
}
