// Stand-in for the game and its loader: loads the mod, plays it from typed lines.
package standin;

import static java.lang.Integer.parseInt;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult.Type;

public final class Game {
    /** Creates and starts each client entrypoint named in fabric.mod.json, as the loader does; answers the mod id. */
    public static String loadMod() throws Exception {
        JsonObject mod = readJson("fabric.mod.json");
        for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("client")) {
            // Takes each entry as a class name string; the loader also accepts objects naming an
            // adapter and value, and runs main entrypoints before client ones.
            Object initializer = Class.forName(entrypoint.getAsString()).getConstructor().newInstance();
            ((ClientModInitializer) initializer).onInitializeClient();
        }
        return mod.get("id").getAsString();
    }

    public static JsonObject readJson(String resource) {
        return JsonParser.parseReader(new InputStreamReader(Game.class.getResourceAsStream("/" + resource)))
                .getAsJsonObject();
    }

    public static void main(String[] args) throws Exception {
        JsonObject lang = readJson("assets/" + loadMod() + "/lang/en_us.json");
        Minecraft client = Minecraft.getInstance();
        System.out.println("Controls:");
        for (KeyMapping key : client.keyMappings) {
            String category = "key.category." + key.category.id().toString().replace(':', '.');
            System.out.printf("  %s: %s [%c]%n", lang.get(category).getAsString(), lang.get(key.name).getAsString(),
                    key.keyCode);
        }
        play(client, "join");
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            String line = in.nextLine();
            try {
                play(client, line).forEach(System.out::println);
            } catch (RuntimeException e) {
                System.out.println("? " + line);
            }
        }
    }

    /** Plays one typed line; a tick fires the end-of-tick listeners, draws the HUD layers and answers what it shows. */
    public static List<String> play(Minecraft client, String line) {
        String[] words = line.trim().split("\\s+");
        List<String> shown = new ArrayList<>();
        switch (words[0]) {
            case "look" -> client.hitResult = words[1].equals("none") ? new BlockHitResult(Type.MISS, null, null)
                    : new BlockHitResult(Type.BLOCK, new BlockPos(parseInt(words[1]), parseInt(words[2]),
                            parseInt(words[3])), Direction.valueOf(words[4].toUpperCase()));
            case "hold" -> client.player.mainHand = new ItemStack(words[1].equals("item") ? new Item() { }
                    : new BlockItem(new Block(words[2].equals("none") ? MapColor.NONE
                            : new MapColor(parseInt(words[2], 16)))));
            case "press" -> client.keyMappings.stream().filter(key -> key.keyCode == words[1].toUpperCase().charAt(0))
                    .findFirst().orElseThrow().press();
            case "tick" -> {
                client.tickGizmos = List.of();
                // Clears the overlay every tick; the game keeps one on screen for a few seconds.
                client.player.overlayMessage = null;
                ClientTickEvents.END_CLIENT_TICK.forEach(listener -> listener.onEndTick(client));
                GuiGraphicsExtractor hud = new GuiGraphicsExtractor();
                // Renders the layers once per tick; the game renders them every frame.
                HudElementRegistry.LAYERS.forEach(layer -> layer.element().render(hud, new DeltaTracker()));
                if (client.player.overlayMessage != null) {
                    shown.add("overlay: " + client.player.overlayMessage.text());
                }
                client.tickGizmos.forEach(cuboid -> shown.add(cuboid.toString()));
                shown.addAll(hud.drawn);
            }
            case "join" -> {
                client.level = new ClientLevel();
                client.player = new LocalPlayer();
            }
            case "leave" -> client.level = null;
            default -> throw new IllegalArgumentException(words[0]);
        }
        return shown;
    }
}
