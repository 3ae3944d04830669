/*
 * Holds three template fields, each set once by the constructor: lifetime and name wrap Long and
 * String expressions, while value is an untyped Field.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.template.Field;
import com.yandex.div.json.expressions.Expression;

/** The template of DivKit's set_stored_value action. */
public final class TemplateData implements EntityTemplate<SetStoredValueTemplate> {
    public final Field<Expression<Long>> lifetime;
    public final Field<Expression<String>> name;
    /**
     * Raw type, so reads of it are unchecked casts.
     */
    public final Field value;

    public TemplateData(Field<Expression<Long>> lifetime, Field<Expression<String>> name, Field value) {
        this.lifetime = lifetime;
        this.name = name;
        this.value = value;
    }
}
