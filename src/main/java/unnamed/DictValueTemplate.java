/*
 * Keeps a single public final Field wrapping a JSON-object expression, set once by the
 * constructor; the class adds no logic of its own.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.template.Field;
import com.yandex.div.json.expressions.Expression;

import org.json.JSONObject;

/** The template of DivKit's dict value. */
public final class DictValueTemplate implements EntityTemplate<DictValue> {
    public final Field<Expression<JSONObject>> value;

    public DictValueTemplate(Field<Expression<JSONObject>> value) {
        this.value = value;
    }
}
