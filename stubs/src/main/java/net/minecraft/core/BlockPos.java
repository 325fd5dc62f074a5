// Stand-in for the game's block position.
package net.minecraft.core;

public record BlockPos(int getX, int getY, int getZ) {
    public BlockPos relative(Direction direction) {
        return new BlockPos(getX + direction.step[0], getY + direction.step[1], getZ + direction.step[2]);
    }

    public BlockPos immutable() {
        return this;
    }
}
