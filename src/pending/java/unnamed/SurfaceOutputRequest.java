package unnamed;

import android.util.Size;
import android.view.Surface;

import com.google.common.util.concurrent.ListenableFuture;

public final class SurfaceOutputRequest extends lu2 {
    public final Surface surface;

    public SurfaceOutputRequest(Surface surface, Size size, int i) {
        super(size, i);
        this.surface = surface;
    }

    public SurfaceOutputRequest(Surface surface) {
        this.surface = surface;
    }

    @Override
    public ListenableFuture o() {
        return wk5.l(this.surface);
    }
}
