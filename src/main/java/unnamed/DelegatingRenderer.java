/*
 * Adapts a SurfaceRenderer to WaiterData by passing each render call, with its surface and value,
 * straight to the delegate.
 */
package unnamed;

public final class DelegatingRenderer implements WaiterData {

    public final SurfaceRenderer delegate;

    public DelegatingRenderer(SurfaceRenderer delegate) {
        this.delegate = delegate;
    }

    @Override
    public void render(RenderSurface surface, int value) {
        delegate.render(surface, value);
    }
}
