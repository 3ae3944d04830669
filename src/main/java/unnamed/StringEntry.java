/*
 * Holds one string expression in a public final field that only the constructor sets.
 */
package unnamed;

import com.yandex.div.json.expressions.Expression;

/** DivKit's string entry. */
public final class StringEntry {
    public final Expression<String> value;

    public StringEntry(Expression<String> value) {
        this.value = value;
    }
}
