package unnamed;

import com.yandex.div.data.EntityTemplate;

/** The template of DivKit's set of transitions; it holds no field. */
public final class SetTemplate implements EntityTemplate<ListExpressionValue> {
}
