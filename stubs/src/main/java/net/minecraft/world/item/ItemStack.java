// Stand-in for the game's stack of items in a slot.
package net.minecraft.world.item;

public record ItemStack(Item getItem) { }
