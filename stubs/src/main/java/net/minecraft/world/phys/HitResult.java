// Stand-in for what the crosshair is on.
package net.minecraft.world.phys;

public interface HitResult {
    Type getType();

    enum Type { MISS, BLOCK }
}
