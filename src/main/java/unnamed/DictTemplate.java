/*
 * An immutable holder of a variable's name and its JSON-object expression, set once in the
 * constructor and read directly.
 */
package unnamed;

import com.yandex.div.json.expressions.Expression;

import org.json.JSONObject;

/** DivKit's dict variable: its name and value. */
public final class DictTemplate {
    public final String name;
    public final Expression<JSONObject> value;

    public DictTemplate(String name, Expression<JSONObject> value) {
        this.name = name;
        this.value = value;
    }
}
