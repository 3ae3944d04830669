package unnamed;

import com.yandex.div.data.EntityTemplate;

/** The template of DivKit's url value. */
public final class UrlValueTemplate implements EntityTemplate<Object> {
}
