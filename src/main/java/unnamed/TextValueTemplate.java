package unnamed;

import com.yandex.div.data.EntityTemplate;

/** The template of DivKit's text value. */
public final class TextValueTemplate implements EntityTemplate<TextValue> {
}
