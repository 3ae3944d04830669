/*
 * Wraps one JSON-object expression in a public final field set by the constructor.
 */
package unnamed;

import com.yandex.div.json.expressions.Expression;

import org.json.JSONObject;

/** DivKit's dict value. */
public final class DictValue {
    public final Expression<JSONObject> value;

    public DictValue(Expression<JSONObject> value) {
        this.value = value;
    }
}
