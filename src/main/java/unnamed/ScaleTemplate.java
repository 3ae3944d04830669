package unnamed;

import com.yandex.div.data.EntityTemplate;

/** The template of DivKit's scale transition. */
public final class ScaleTemplate implements EntityTemplate<ScaleTransition> {
}
