package unnamed;

import com.yandex.div.data.EntityTemplate;

/** The template of DivKit's fade transition. */
public final class FadeTemplate implements EntityTemplate<FadeTransition> {
}
