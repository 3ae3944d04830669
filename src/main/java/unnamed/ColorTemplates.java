/*
 * Groups color templates; Value carries one field whose content is an expression that yields the
 * color as an Integer.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.template.Field;
import com.yandex.div.json.expressions.Expression;

/** Templates of DivKit's colors. */
public final class ColorTemplates {
    /**
     * The private constructor means the holder is never instantiated.
     */
    private ColorTemplates() {
    }

    /** A color's template. */
    public static final class Value implements EntityTemplate<Object> {
        /**
         * The color stays an unevaluated expression until a resolver evaluates it.
         */
        public final Field<Expression<Integer>> colorValue;

        public Value(Field<Expression<Integer>> colorValue) {
            this.colorValue = colorValue;
        }
    }
}
