// Stand-in for the game's debug shape style.
package net.minecraft.gizmos;

public record GizmoStyle(int strokeArgb, float strokeWidth, int fillArgb) {
    public static GizmoStyle strokeAndFill(int strokeArgb, float strokeWidth, int fillArgb) {
        return new GizmoStyle(strokeArgb, strokeWidth, fillArgb);
    }
}
