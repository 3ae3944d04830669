/*
 * A DeferrableSurface that already holds its Surface, so provideSurface returns a future that is
 * complete from the start.
 */
package unnamed;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.utils.futures.Futures;

import android.util.Size;
import android.view.Surface;

import com.google.common.util.concurrent.ListenableFuture;

public final class SurfaceOutputRequest extends DeferrableSurface {
    public final Surface surface;

    public SurfaceOutputRequest(Surface surface, Size size, int i) {
        super(size, i);
        this.surface = surface;
    }

    /**
     * Uses the superclass's no-argument constructor, which leaves size and the int argument to its
     * own settings.
     */
    public SurfaceOutputRequest(Surface surface) {
        this.surface = surface;
    }

    @Override
    public ListenableFuture provideSurface() {
        return Futures.immediateFuture(this.surface);
    }
}
