/*
 * Holds a color as an integer expression. It compares values by evaluating both sides and caches
 * its hash after the first computation.
 */
package unnamed;

import com.yandex.div.data.Hashable;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.json.expressions.ExpressionResolver;

/** DivKit's color value. */
public final class ColorValue3 implements Hashable {
    public final Expression<Integer> value;

    private Integer cachedHash;

    public ColorValue3(Expression<Integer> value) {
        this.value = value;
    }

    /**
     * A null other gives false. Each side is evaluated with its own resolver, so two different
     * expressions match when they yield the same int.
     */
    public boolean isEqualTo(ColorValue3 other, ExpressionResolver resolver, ExpressionResolver otherResolver) {
        return other != null && value.evaluate(resolver).intValue() == other.value.evaluate(otherResolver).intValue();
    }

    @Override
    public int hash() {
        // Computed on the first call only; later calls return the stored value.
        if (cachedHash == null) cachedHash = ColorValue3.class.hashCode() + value.hashCode();
        return cachedHash;
    }
}
