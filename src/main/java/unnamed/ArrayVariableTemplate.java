/*
 * Holds a template's two parts for an array variable, the name and the JSON-array expression, each
 * wrapped in a Field; both are public and set once in the constructor.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.template.Field;
import com.yandex.div.json.expressions.Expression;

import org.json.JSONArray;

/** The template of DivKit's array variable. */
public final class ArrayVariableTemplate implements EntityTemplate<ArrayVariable> {
    public final Field<String> nameField;
    public final Field<Expression<JSONArray>> valueField;

    public ArrayVariableTemplate(Field<String> nameField, Field<Expression<JSONArray>> valueField) {
        this.nameField = nameField;
        this.valueField = valueField;
    }
}
