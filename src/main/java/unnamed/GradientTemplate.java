package unnamed;

import com.yandex.div.data.EntityTemplate;

/** The template of DivKit's "gradient" background. */
public final class GradientTemplate implements EntityTemplate<DivLinearGradient> {
}
