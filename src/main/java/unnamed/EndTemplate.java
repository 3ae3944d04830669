package unnamed;

import com.yandex.div.data.EntityTemplate;

/** The template of DivKit's "end" value. */
public final class EndTemplate implements EntityTemplate<ParsedEntity> {
}
