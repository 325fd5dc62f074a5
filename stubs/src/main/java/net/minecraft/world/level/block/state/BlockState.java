// Stand-in for the game's block state.
package net.minecraft.world.level.block.state;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.material.MapColor;

public record BlockState(MapColor mapColor) {
    public MapColor getMapColor(ClientLevel level, BlockPos pos) {
        return mapColor;
    }
}
