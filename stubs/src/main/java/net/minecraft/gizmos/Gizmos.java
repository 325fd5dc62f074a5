// Stand-in for the game's debug shapes: cuboids collected per tick.
package net.minecraft.gizmos;

import java.util.List;

import net.minecraft.core.BlockPos;

public final class Gizmos {
    private static List<Cuboid> open;

    public static Cuboid cuboid(BlockPos pos, GizmoStyle style) {
        Cuboid cuboid = new Cuboid(pos, style);
        open.add(cuboid);
        return cuboid;
    }

    public static final class Cuboid {
        private final BlockPos pos;
        public final GizmoStyle style;
        private boolean alwaysOnTop;

        Cuboid(BlockPos pos, GizmoStyle style) {
            this.pos = pos;
            this.style = style;
        }

        public Cuboid setAlwaysOnTop() {
            alwaysOnTop = true;
            return this;
        }

        @Override
        public String toString() {
            return String.format("cuboid %d %d %d stroke %08x fill %08x%s", pos.getX(), pos.getY(), pos.getZ(),
                    style.strokeArgb(), style.fillArgb(), alwaysOnTop ? " on top" : "");
        }
    }

    /** Collects into its list the shapes submitted until it closes. */
    public record TemporaryCollection(List<Cuboid> shapes) implements AutoCloseable {
        public TemporaryCollection {
            open = shapes;
        }

        @Override
        public void close() {
            open = null;
        }
    }
}
