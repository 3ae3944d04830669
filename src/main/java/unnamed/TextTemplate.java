package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.template.Field;
import com.yandex.div.json.expressions.Expression;


/** The template of DivKit's text input value: its locale and raw text variable. */
public final class TextTemplate implements EntityTemplate<TextValue> {
    public final Field<Expression<String>> locale;
    public final Field<String> rawTextVariable;

    public TextTemplate(Field<Expression<String>> locale, Field<String> rawTextVariable) {
        this.locale = locale;
        this.rawTextVariable = rawTextVariable;
    }

    /** The template of a text with its actions, images and ranges. */
    public static final class TextWithLists implements EntityTemplate<Object> {
        public final Field actions;
        public final Field images;
        public final Field ranges;
        public final Field<Expression<String>> text;

        public TextWithLists(Field actions, Field images, Field ranges, Field<Expression<String>> text) {
            this.actions = actions;
            this.images = images;
            this.ranges = ranges;
            this.text = text;
        }
    }
}
