/*
 * Holds one string expression in a public final field that only the constructor sets.
 */
package unnamed;

import com.yandex.div.json.expressions.Expression;

/** DivKit's string value. */
public final class StringValue {
    public final Expression<String> value;

    public StringValue(Expression<String> value) {
        this.value = value;
    }
}
