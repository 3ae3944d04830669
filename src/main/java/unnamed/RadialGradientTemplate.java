package unnamed;

import com.yandex.div.data.EntityTemplate;

/** The template of DivKit's "radial_gradient" background. */
public final class RadialGradientTemplate implements EntityTemplate<DivRadialGradient> {
}
