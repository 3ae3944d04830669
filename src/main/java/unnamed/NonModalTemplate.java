package unnamed;

import com.yandex.div.data.EntityTemplate;

/** The template of DivKit's "non_modal" mode. */
public final class NonModalTemplate implements EntityTemplate<NonModalMode> {
}
