package unnamed;

import com.yandex.div.data.Hashable;
import com.yandex.div.json.expressions.ExpressionResolver;

/** DivKit's typed value (a stored value's or a shape's). */
public interface NestedSpec extends Hashable {
    boolean isSameAs(NestedSpec other, ExpressionResolver resolver, ExpressionResolver otherResolver);

    boolean equalsResolved(NestedSpec other, ExpressionResolver resolver, ExpressionResolver otherResolver);
}
