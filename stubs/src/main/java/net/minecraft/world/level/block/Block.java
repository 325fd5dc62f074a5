// Stand-in for the game's block, known by its map colour.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;

public record Block(MapColor mapColor) {
    public BlockState defaultBlockState() {
        return new BlockState(mapColor);
    }
}
