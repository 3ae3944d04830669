/*
 * Template whose only content is the pattern, a field holding a string expression, for a
 * RegexTemplate entity.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.template.Field;
import com.yandex.div.json.expressions.Expression;

/** The template of DivKit's regex pattern. */
public final class PatternEntityTemplate implements EntityTemplate<RegexTemplate> {
    public final Field<Expression<String>> pattern;

    public PatternEntityTemplate(Field<Expression<String>> pattern) {
        this.pattern = pattern;
    }
}
