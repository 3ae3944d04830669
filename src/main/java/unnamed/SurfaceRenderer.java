package unnamed;

/** Renders into a surface with a value; DelegatingRenderer hands its calls to one. */
public interface SurfaceRenderer {
    void render(RenderSurface surface, int value);
}
