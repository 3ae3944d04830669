/*
 * A boolean-expression entity. Two of them are compared by their evaluated results, and the hash
 * comes from the class and the expression object.
 */
package unnamed;

import com.yandex.div.data.Hashable;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.json.expressions.ExpressionResolver;

/** DivKit's expression condition. */
public final class ExpressionCondition implements Hashable {
    public final Expression<Boolean> condition;

    public ExpressionCondition(Expression<Boolean> condition) {
        this.condition = condition;
    }

    public boolean matches(ExpressionCondition other, ExpressionResolver resolver, ExpressionResolver otherResolver) {
        // The conditions match when each one, evaluated with its own resolver, gives the same
        // Boolean. For example, two different expressions that both evaluate to true match, and a
        // null other never matches.
        return other != null && condition.evaluate(resolver).equals(other.condition.evaluate(otherResolver));
    }

    @Override
    public int hash() {
        return ExpressionCondition.class.hashCode() + condition.hashCode();
    }
}
