/*
 * Pairs a variable's name with its value, an expression yielding a JSON array; both fields are
 * public and fixed at construction.
 */
package unnamed;

import com.yandex.div.json.expressions.Expression;

import org.json.JSONArray;

/** DivKit's array variable: its name and value. */
public final class ArrayVariable {
    public final String name;
    public final Expression<JSONArray> value;

    public ArrayVariable(String name, Expression<JSONArray> value) {
        this.name = name;
        this.value = value;
    }
}
