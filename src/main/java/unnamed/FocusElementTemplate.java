package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.template.Field;
import com.yandex.div.json.expressions.Expression;

/** The template of DivKit's focus_element action: the element to focus. */
public final class FocusElementTemplate implements EntityTemplate<Object> {
    public final Field<Expression<String>> elementId;

    public FocusElementTemplate(Field<Expression<String>> elementId) {
        this.elementId = elementId;
    }
}
