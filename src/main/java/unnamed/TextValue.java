package unnamed;

import com.yandex.div.json.expressions.Expression;

/** DivKit's text input value: its locale and raw text variable. */
public final class TextValue {
    public final Expression<String> locale;
    public final String rawTextVariable;

    public TextValue(Expression<String> locale, String rawTextVariable) {
        this.locale = locale;
        this.rawTextVariable = rawTextVariable;
    }
}
