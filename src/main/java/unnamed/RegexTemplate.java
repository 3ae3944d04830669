/*
 * Holds one expression-valued pattern string, fixed at construction and exposed as a public final
 * field.
 */
package unnamed;

import com.yandex.div.json.expressions.Expression;

/** DivKit's regex pattern. */
public final class RegexTemplate {
    public final Expression<String> pattern;

    public RegexTemplate(Expression<String> pattern) {
        this.pattern = pattern;
    }
}
