// Stand-in for the crosshair on a block face, or on nothing (MISS).
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public record BlockHitResult(Type getType, BlockPos getBlockPos, Direction getDirection) implements HitResult { }
