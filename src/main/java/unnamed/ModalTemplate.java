package unnamed;

import com.yandex.div.data.EntityTemplate;

/** The template of DivKit's "modal" mode. */
public final class ModalTemplate implements EntityTemplate<ModalMode> {
}
