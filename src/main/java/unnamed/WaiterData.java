package unnamed;

public interface WaiterData {
    /** Renders into a surface with a value (DelegatingRenderer forwards it to a SurfaceRenderer). */
    void render(RenderSurface surface, int value);
}
