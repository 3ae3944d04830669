package unnamed;

import android.view.SurfaceControl;

import java.util.ArrayList;
import java.util.List;

/** The windows an animation moves (none are handed to it in this build: the host's remote animations are not
 *  rebuilt), and the surface changes a provider makes for them. */
public class SurfaceTransform {

    /** Makes the changes to a target's surface. */
    public interface ParamsProvider {
        void buildParams(SurfaceTransaction.SurfaceParams.Builder target, AnimationTarget app, SurfaceTransform params);
    }

    private final List<AnimationTarget> targets = new ArrayList<>();
    private final List<SurfaceTransaction.SurfaceParams> applied = new ArrayList<>();
    private SurfaceControl surface;

    /** The surface the targets are layered against, or null. */
    public SurfaceControl getSurface() {
        return surface;
    }

    /** The provider's changes for each target. */
    public List<SurfaceTransaction.SurfaceParams> createParams(ParamsProvider provider) {
        List<SurfaceTransaction.SurfaceParams> params = new ArrayList<>();
        for (AnimationTarget target : targets) {
            SurfaceTransaction.SurfaceParams.Builder builder = new SurfaceTransaction.SurfaceParams.Builder();
            provider.buildParams(builder, target, this);
            params.add(builder.build());
        }
        return params;
    }

    /** Applies the changes; the last ones applied are kept. */
    public void apply(List<SurfaceTransaction.SurfaceParams> params) {
        applied.clear();
        applied.addAll(params);
    }
}
