package unnamed;

/** The surface a SurfaceRenderer renders into; only named as the parameter's type. */
public class RenderSurface {
}
