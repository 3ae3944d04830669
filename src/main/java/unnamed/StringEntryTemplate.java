/*
 * Holds one template field wrapping a string expression. The constructor stores it as given, and
 * the field stays public and final after that.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.template.Field;
import com.yandex.div.json.expressions.Expression;

/** The template of DivKit's string entry. */
public final class StringEntryTemplate implements EntityTemplate<StringEntry> {
    public final Field<Expression<String>> value;

    public StringEntryTemplate(Field<Expression<String>> value) {
        this.value = value;
    }
}
